package com.ixsavo.control.smart.toshibatv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import app.cast.CastTestTv;

/**
 * The start: runs the manifest's launcher activity under Robolectric, lets the app's own flow run until it waits
 * for the user and prints the screen. {@code -Dtaps=id1,id2} presses those views in order, printing after each;
 * {@code id=text} types the text into that field and presses the keyboard's action key instead.
 * Run with {@code mvn -q test -Dtest=AppStart}; a plain {@code mvn test} skips it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageLoadingWebView.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The phone: a few photos, a video and a track, and the media permissions already granted.
        CastTestTv.mediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 2);
        CastTestTv.mediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", 1);
        CastTestTv.mediaStore(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/mpeg", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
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

    /** Follows the app from activity to activity as Robolectric records their starts. */
    public static class Screens {
        public Activity current;
        private final Deque<Activity> below = new ArrayDeque<>();

        public void launch() throws Exception {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            open(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
            settle();
        }

        /** Idles the main looper, with real time for other threads, until nothing new happens for a while. */
        public void settle() throws Exception {
            long quietSince = System.currentTimeMillis(), end = quietSince + 20_000;
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1_500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    open(next);
                    quietSince = System.currentTimeMillis();
                } else if (current.isFinishing() && !below.isEmpty()) {
                    current = below.pop();
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(50);
            }
        }

        @SuppressWarnings("unchecked")
        private void open(Intent intent) throws Exception {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                below.clear();
            } else if (current != null && !current.isFinishing()) {
                below.push(current);
            }
            current = controller.get();
        }

        /** The dialog showing over the current screen, if any. */
        public Dialog dialog() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) return null;
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            return owner == current ? dialog : null;
        }

        public boolean tap(String idName) {
            String text = idName.contains("=") ? idName.substring(idName.indexOf('=') + 1) : null;
            if (text != null) idName = idName.substring(0, idName.indexOf('='));
            int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
            if (id == 0) id = current.getResources().getIdentifier(idName, "id", "android");
            Dialog dialog = dialog();
            View view = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
            if (view == null) view = current.findViewById(id);
            if (view == null || !view.isShown()) return false;
            if (text != null && view instanceof TextView) {
                ((TextView) view).setText(text);
                ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
                return true;
            }
            // As a finger would: a tap on a row's text reaches the row.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            return view.performClick();
        }

        public String describe() {
            StringBuilder out = new StringBuilder("Screen: " + current.getClass().getName() + "\n");
            dump(current.getWindow().getDecorView(), out, 1);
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
                out.append('\n');
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), out, depth + 1);
            }
        }
    }
}
