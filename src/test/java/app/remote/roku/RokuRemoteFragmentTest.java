package app.remote.roku;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.cast.CastManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class RokuRemoteFragmentTest {
    private final MockWebServer roku = new MockWebServer();
    private AppCompatActivity activity;
    private RokuRemoteFragment fragment;

    @Before
    public void showTheRemote() throws Exception {
        // The app's Roku code always calls port 8060 of the TV's address.
        roku.start(InetAddress.getByName("127.0.0.1"), 8060);
        // Twenty default MockResponses, each an empty 200, answer the requests in order; the
        // busiest test here sends three.
        for (int i = 0; i < 20; i++) roku.enqueue(new MockResponse());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new RokuRemoteFragment();
        // commitNow makes the binding available as soon as the test starts clicking.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void stopTheTv() throws Exception {
        idleUntilAnswered();
        // CastManager is a singleton, so its device is cleared here; otherwise the next test, such
        // as the no-TV one, would still see a connected device.
        CastManager.getInstance().device = null;
        roku.shutdown();
    }

    private void connectTheRoku() {
        ConnectableDevice device = new ConnectableDevice("roku", "127.0.0.1", "Roku", "Roku Express", "Roku", "Roku", null);
        device.connect();
        CastManager.getInstance().device = device;
    }

    private String nextPath() throws InterruptedException {
        // takeRequest returns null after 5 s with nothing received, so a missing request fails
        // here with a NullPointerException instead of hanging.
        return roku.takeRequest(5, TimeUnit.SECONDS).getPath();
    }

    @Test
    public void buttonsSendTheirEcpKeysAndTheModeButtonsSwitchTheViews() throws Exception {
        connectTheRoku();
        // The expected paths, not the view names, tell which key a button sends: backButton sends
        // Home and rightFrame sends VolumeUp.
        fragment.binding.backButton.performClick();
        assertEquals("/keypress/Home", nextPath());
        fragment.binding.rightFrame.performClick();
        assertEquals("/keypress/VolumeUp", nextPath());

        // closeTabButton and tabButton toggle between the container and faviconView, each showing
        // one and hiding the other.
        fragment.binding.closeTabButton.performClick();
        assertEquals(View.GONE, fragment.binding.container.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.faviconView.getVisibility());
        fragment.binding.tabButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.container.getVisibility());
        assertEquals(View.GONE, fragment.binding.faviconView.getVisibility());
    }

    @Test
    public void withoutATvAKeyOpensTheDevicePickerAndSendsNothing() throws Exception {
        fragment.binding.controls.okButton.performClick();
        assertEquals(DevicePickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A 300 ms wait that yields null shows that no request reached the server.
        assertNull(roku.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void voiceTypingSendsEachCharacterAsALiteralKey() throws Exception {
        connectTheRoku();
        // stopButton starts speech recognition for a result; the test hands back RESULT_OK with
        // one recognised string directly through the shadow activity.
        fragment.binding.stopButton.performClick();
        ShadowActivity.IntentForResult speech = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        ArrayList<String> results = new ArrayList<>();
        results.add("a b");
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));

        assertEquals("/keypress/Lit_a", nextPath());
        // "a b" becomes three requests, one per character in order, with the space sent as %20;
        // the null wait after them shows that nothing else followed.
        assertEquals("/keypress/Lit_%20", nextPath());
        assertEquals("/keypress/Lit_b", nextPath());
        assertNull(roku.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void theKeyboardDialogTypesItsTextOnTheTv() throws Exception {
        connectTheRoku();
        fragment.binding.refreshButton.performClick();
        // DialogFragment.show commits asynchronously, so the main looper is idled before the
        // dialog is looked up by its class-name tag.
        shadowOf(Looper.getMainLooper()).idle();
        RokuKeyboardDialog keyboard = (RokuKeyboardDialog) activity.getSupportFragmentManager().findFragmentByTag(RokuKeyboardDialog.class.getName());
        View dialog = keyboard.requireView();
        ((EditText) dialog.findViewById(R.id.et_keyboard_text)).setText("hi");
        // Send types "hi" on the TV as Lit_h then Lit_i.
        dialog.findViewById(R.id.btn_keyboard_send).performClick();

        assertEquals("/keypress/Lit_h", nextPath());
        assertEquals("/keypress/Lit_i", nextPath());
    }
}
