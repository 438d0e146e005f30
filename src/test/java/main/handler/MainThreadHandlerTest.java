/*
 * Checks that createAsyncHandler returns a handler bound to the given looper that marks its
 * messages asynchronous, and that a queued callback runs once the looper idles.
 */
package main.handler;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadHandlerTest {

    @Test
    public void createsAnAsyncHandlerOnTheLooper() {
        boolean[] ran = {false};
        Handler handler = MainThreadHandler.createAsyncHandler(Looper.getMainLooper());
        Message message = Message.obtain(handler, () -> ran[0] = true);
        handler.sendMessage(message);

        assertSame(Looper.getMainLooper(), handler.getLooper());
        assertTrue(message.isAsynchronous());
        // Runs the queued message on the main looper so the callback's effect can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }
}
