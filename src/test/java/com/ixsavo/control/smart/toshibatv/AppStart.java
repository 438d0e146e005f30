package com.ixsavo.control.smart.toshibatv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSeekBar;
import android.widget.Checkable;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Set;

import app.cast.CastTestTv;

/**
 * The start: runs the manifest's launcher activity under Robolectric, lets the app's own flow run until it waits
 * for the user and prints the screen. {@code -Dtaps=id1,id2} presses those views in order, printing after each;
 * {@code id=text} types the text into that field and presses the keyboard's action key instead, or sets a seek or
 * rating bar; {@code id#n} is the n-th visible view with that id and {@code back} presses back. Requests for screens
 * outside the app are printed. {@code -Dvoice=words} is what the speech input hears; {@code -Dwifi=off} starts with Wi-Fi off.
 * Run with {@code mvn -q test -Dtest=AppStart}; a plain {@code mvn test} skips it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageLoadingWebView.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The phone: two photos, two videos and two tracks, each kind in its own table, and the media permissions granted.
        ShadowContentResolver.registerProviderInternal("media", new PhoneMedia());
        CastTestTv.mediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 2);
        CastTestTv.mediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", 2);
        CastTestTv.mediaStore(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/mpeg", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        wifi().setWifiEnabled(!"off".equals(System.getProperty("wifi")));
        Screens screens = new Screens();
        screens.launch();
        System.out.println(screens.describe());
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.isBlank()) continue;
            System.out.println("== tap " + tap.trim());
            if (!screens.tap(tap.trim())) System.out.println("(no visible view with id " + tap.trim() + ")");
            screens.settle();
            System.out.println(screens.describe());
        }
    }

    private static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /** The phone's media store: Robolectric's, which keeps every kind in one table, with each kind's table listing only its own. */
    static final class PhoneMedia extends ContentProvider {
        private final ContentProvider store = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String kind = uri.getPathSegments().get(1); // images, video or audio
            List<String> values = new ArrayList<>(args == null ? List.of() : Arrays.asList(args));
            values.add(kind.replace("images", "image") + "/%");
            String only = (selection == null ? "" : "(" + selection + ") AND ") + "mime_type LIKE ?";
            return store.query(uri, projection, only, values.toArray(new String[0]), sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return store.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return store.insert(uri, values);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return store.delete(uri, selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return store.update(uri, values, selection, args);
        }
    }

    /**
     * Follows the app from activity to activity as Robolectric records their starts, as a phone would: a covered screen
     * is paused and stopped, a finished one destroyed, and the one below it started and resumed again.
     */
    public static class Screens {
        private ActivityController<? extends Activity> shown;
        private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();

        /** The screen shown, or null once the app has closed. */
        private Activity current() {
            return shown == null ? null : shown.get();
        }

        public void launch() throws Exception {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            open(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
            settle();
        }

        /**
         * Idles the main looper, with real time for other threads, until nothing new happens for a while. The app's
         * clock runs four times as fast as real time, so that its own timers of a few seconds go off meanwhile.
         */
        public void settle() throws Exception {
            long quietSince = System.currentTimeMillis(), end = quietSince + 20_000;
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1_500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    open(next);
                    quietSince = System.currentTimeMillis();
                } else if (next != null) {
                    outside(next);
                    quietSince = System.currentTimeMillis();
                } else if (current() != null && current().isFinishing()) {
                    // The last screen closing closes the app.
                    shown.pause().stop().destroy();
                    shown = below.isEmpty() ? null : below.pop().restart().resume();
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(50);
            }
        }

        @SuppressWarnings("unchecked")
        private void open(Intent intent) throws Exception {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (current() != null && current().isFinishing()) shown.pause().stop().destroy();
            else if (current() != null) below.push(shown.pause().stop());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!below.isEmpty()) below.pop().destroy();
            } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && below.stream().anyMatch(c -> type.isInstance(c.get()))) {
                // The screens above the one of this kind go, and so does it, to be made anew with the intent.
                while (!type.isInstance(below.peek().get())) below.pop().destroy();
                below.pop().destroy();
            }
            shown = Robolectric.buildActivity(type, intent).setup();
        }

        /**
         * A screen outside the app: the request is printed and the user comes back from it. The Wi-Fi panel turns Wi-Fi
         * on, and the speech input answers with the words of -Dvoice, as a user would there.
         */
        private void outside(Intent request) {
            System.out.println("== outside the app: " + describe(request));
            shown.pause().stop().restart();
            String action = String.valueOf(request.getAction());
            if (action.equals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY) || action.equals(Settings.ACTION_WIFI_SETTINGS)) {
                wifi().setWifiEnabled(true);
                shadowOf(current()).receiveResult(request, Activity.RESULT_CANCELED, null);
            } else if (action.equals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH) && System.getProperty("voice") != null) {
                ArrayList<String> heard = new ArrayList<>(List.of(System.getProperty("voice")));
                shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard));
            }
            shown.resume();
        }

        private static String describe(Intent intent) {
            StringBuilder out = new StringBuilder(String.valueOf(intent.getAction()));
            if (intent.getData() != null) out.append(' ').append(intent.getData());
            if (intent.getType() != null) out.append(" type ").append(intent.getType());
            Bundle extras = intent.getExtras();
            for (String key : extras == null ? Set.<String>of() : extras.keySet()) {
                Object value = extras.get(key);
                out.append(", ").append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]"
                        : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
            return out.toString();
        }

        /** The dialog showing over the current screen, if any. */
        public Dialog dialog() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) return null;
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            return owner == current() ? dialog : null;
        }

        /** Presses back, or the view named "id", "id#n" (the n-th visible one, from 1) or "id=value" (typed, or a bar's value). */
        public boolean tap(String idName) {
            if (current() == null) return false;
            Dialog dialog = dialog();
            if (idName.equals("back")) {
                if (dialog != null) dialog.onBackPressed();
                else current().onBackPressed();
                return true;
            }
            String text = idName.contains("=") ? idName.substring(idName.indexOf('=') + 1) : null;
            if (text != null) idName = idName.substring(0, idName.indexOf('='));
            int nth = idName.contains("#") ? Integer.parseInt(idName.substring(idName.indexOf('#') + 1)) : 1;
            if (idName.contains("#")) idName = idName.substring(0, idName.indexOf('#'));
            int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
            if (id == 0) id = current().getResources().getIdentifier(idName, "id", "android");
            List<View> found = new ArrayList<>();
            if (dialog != null && dialog.getWindow() != null) find(dialog.getWindow().getDecorView(), id, found);
            if (found.isEmpty()) find(current().getWindow().getDecorView(), id, found);
            if (found.size() < nth) return false;
            View view = found.get(nth - 1);
            if (text != null && view instanceof AbsSeekBar) {
                drag((AbsSeekBar) view, Integer.parseInt(text));
                return true;
            }
            if (text != null && view instanceof TextView) {
                ((TextView) view).setText(text);
                ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
                return true;
            }
            // As a finger would: a tap on a row's text reaches the row; a view that takes clicks itself (a switch) is pressed.
            while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view.performClick() || view.isClickable();
        }

        private static void find(View view, int id, List<View> found) {
            if (view.getId() == id && view.isShown()) found.add(view);
            if (!(view instanceof ViewGroup)) return;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, found);
        }

        /** As a user's drag: start of touch, the value as from the user (a rating bar's in stars), end of touch. */
        private static void drag(AbsSeekBar bar, int value) {
            int progress = bar instanceof RatingBar ? value * bar.getMax() / ((RatingBar) bar).getNumStars() : value;
            ReflectionHelpers.callInstanceMethod(bar, "onStartTrackingTouch");
            ReflectionHelpers.callInstanceMethod(bar, "setProgressInternal", ClassParameter.from(int.class, progress),
                    ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
            ReflectionHelpers.callInstanceMethod(bar, "onStopTrackingTouch");
        }

        public String describe() {
            if (current() == null) return "== the app has closed\n";
            StringBuilder out = new StringBuilder("Screen: " + current().getClass().getName() + "\n");
            dump(current().getWindow().getDecorView(), out, 1);
            Dialog dialog = dialog();
            if (dialog != null && dialog.getWindow() != null) {
                out.append("Dialog:\n");
                dump(dialog.getWindow().getDecorView(), out, 1);
            }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) out.append("Toast: ").append(toast).append('\n');
            return out.toString();
        }

        private void dump(View view, StringBuilder out, int depth) {
            if (view.getVisibility() != View.VISIBLE) return;
            String id = view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f
                    ? view.getResources().getResourceEntryName(view.getId()) : null;
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
            if (id != null || !text.isEmpty()) {
                out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
                if (id != null) out.append(" #").append(id);
                if (!text.isEmpty()) out.append(" \"").append(text).append('"');
                if (view instanceof Checkable) out.append(((Checkable) view).isChecked() ? " (on)" : " (off)");
                out.append('\n');
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), out, depth + 1);
            }
        }
    }
}
