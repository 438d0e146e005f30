package app.remote.androidtv;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.kunal52.AndroidRemoteTv;
import com.github.kunal52.AndroidTvListener;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cast.remote.NetflixClickListener;
import cast.remote.YoutubeClickListener;
import tv.AndroidTvSide;
import tv.StandInTv;
import util.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidTvRemoteTest {
    private FragmentActivity host;
    private AndroidTvRemoteFragment fragment;

    @Before
    public void setUp() throws Exception {
        StandInTv.start(0, 0);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new AndroidTvRemoteFragment();
        // commitNow adds the fragment synchronously, so its binding exists before any test clicks.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() throws Exception {
        StandInTv.stop();
        idleUntilAnswered();
        RemoteHolder.remote = null;
        AdsManager.getInstance().setConnected(false);
    }

    @Test
    public void keysTouchpadAndTabsReachTheTv() throws Exception {
        pairWithTheTv();
        AdsManager.getInstance().setConnected(true);
        fragment.binding.getIbHome().performClick();
        assertTvPrints("key KEYCODE_HOME SHORT");
        fragment.binding.getIvMute().performClick();
        assertTvPrints("key KEYCODE_VOLUME_MUTE SHORT");
        // The gesture listener is called directly, so no fling has to be synthesised; an upward
        // swipe sends DPAD_UP.
        new AndroidTvRemoteFragment.TouchpadGestureListener(host).onSwipeTop();
        assertTvPrints("key KEYCODE_DPAD_UP SHORT");
        fragment.binding.getIbNumpad().performClick();
        // The numpad button swaps the number pad in for the d-pad section.
        assertEquals(View.VISIBLE, fragment.binding.getLnNumpad().getVisibility());
        assertEquals(View.GONE, fragment.binding.getDpadSection().getVisibility());
        fragment.binding.getBtnSeven().performClick();
        assertTvPrints("key KEYCODE_7 SHORT");
    }

    @Test
    public void withoutATvAKeyAsksToConnectWhoseCancelClosesAndConnectOpensThePicker() {
        fragment.binding.getIbHome().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        fragment.binding.getIbHome().performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_connect).performClick();
        // The main looper's clock is advanced one second so that work posted with a delay after
        // the connect tap runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals(DevicePickerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void youtubeAndNetflixTilesOpenTheirAppsOnTheTv() throws Exception {
        pairWithTheTv();
        new YoutubeClickListener().onClick(null);
        assertTvPrints("app link https://www.youtube.com");
        new NetflixClickListener().onClick(null);
        assertTvPrints("app link https://www.netflix.com/title.*");
    }

    private void pairWithTheTv() throws InterruptedException {
        // A single count, released by onConnected; the 5 s await makes a failed pairing fail the
        // test instead of hanging it.
        CountDownLatch connected = new CountDownLatch(1);
        RemoteHolder.remote = new AndroidRemoteTv(host);
        RemoteHolder.remote.connect("127.0.0.1", new AndroidTvListener() {
            // Answers the pairing request with AndroidTvSide.code() in place of a code typed by
            // the user.
            @Override public void onSecretRequested() { RemoteHolder.remote.sendSecret(AndroidTvSide.code()); }
            @Override public void onConnected() { connected.countDown(); }
            @Override public void onSessionCreated() { }
            @Override public void onPaired() { }
            @Override public void onConnectingToRemote() { }
            @Override public void onDisconnect() { }
            @Override public void onError(String message) { }
        });
        assertTrue(connected.await(5, TimeUnit.SECONDS));
    }

    private static void assertTvPrints(String expected) throws InterruptedException {
        String line;
        // Earlier lines, such as those from pairing or previous keys, are dropped until the
        // expected one turns up; each poll waits up to 5 s and returns null on timeout, which ends
        // the loop so that assertEquals fails on null. For example, with "key KEYCODE_HOME SHORT"
        // still queued and "key KEYCODE_VOLUME_MUTE SHORT" expected, the first line is discarded.
        do {
            line = AndroidTvSide.printed.poll(5, TimeUnit.SECONDS);
        } while (line != null && !line.equals(expected));
        assertEquals(expected, line);
    }
}
