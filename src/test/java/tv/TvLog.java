package tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper: keeps what the stand-in TV prints and waits for it, running the app's main looper meanwhile. */
public final class TvLog {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream original = System.out;
    private int seen;

    public TvLog() {
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                original.write(b);
            }
        }, true));
    }

    public void close() {
        System.setOut(original);
    }

    /** All the TV has printed so far. */
    public String printed() {
        return printed.toString();
    }

    /** Waits for the next printed line matching regex, returns its first group (or the whole match). */
    public String next(String regex) {
        Pattern pattern = Pattern.compile(regex);
        String[] found = new String[1];
        until(() -> {
            String text = printed.toString();
            // Only whole lines: the TV's thread may be halfway through printing one.
            Matcher matcher = pattern.matcher(text.substring(0, text.lastIndexOf('\n') + 1));
            if (!matcher.find(seen)) return false;
            seen = matcher.end();
            found[0] = matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
            return true;
        });
        return found[0];
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
