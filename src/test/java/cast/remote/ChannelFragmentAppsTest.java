package cast.remote;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.ixsavo.control.smart.toshibatv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import api.CastApi;
import api.ConnectBody;
import app.browse.ImageAdapter;
import base.BaseActivity;
import app.cast.CastManager;
import ircc.IrccClient;
import network.RetrofitHolder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import tv.FireTvSide;
import tv.SonySide;
import tv.StandInTv;
import tv.TvLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentAppsTest {
    private final TvLog tv = new TvLog();

    @After
    public void closeLog() {
        CastManager.getInstance().device = null;
        tv.close();
    }

    /** The apps tab for the TV held by CastManager, in a screen started with intent. */
    private ChannelFragment appsTab(String manufacturer, Map<String, String> services, Intent intent) {
        CastManager.getInstance().device = new ConnectableDevice("tv", "127.0.0.1", "TV", "model", manufacturer, "DLNA", new DeviceService(services));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        ChannelFragment fragment = new ChannelFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static void tapFirstApp(ChannelFragment fragment) {
        // Each TV side lists two apps; waiting for exactly two also means the list has fully
        // loaded before binding.
        TvLog.until(() -> fragment.adapter != null && fragment.adapter.getItemCount() == 2);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = fragment.adapter;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(fragment.requireContext()), 0);
        adapter.bindViewHolder(holder, 0);
        // Falls back to the row itself when the bound layout has no iv_channel view, so one helper
        // works for each adapter the fragment uses.
        View icon = holder.itemView.findViewById(R.id.iv_channel);
        (icon != null ? icon : holder.itemView).performClick();
    }

    private static RequestBody json(String text) {
        return RequestBody.create(text, MediaType.get("application/json"));
    }

    @Test
    public void sonyAppsAreListedWithTheCookieFromPairingAndATapOpensOne() throws Exception {
        SonySide.start(80);
        try {
            IrccClient.Service sony = IrccClient.create("127.0.0.1").service;
            // The first register, sent with no credentials, makes SonySide show a PIN; the second
            // sends that PIN as Basic auth with an empty user name and gets the cookie back. For
            // example, PIN 1234 gives ":1234", sent as "Basic OjEyMzQ=".
            sony.register(json("{}"), null).execute();
            String credentials = "Basic " + java.util.Base64.getEncoder().encodeToString((":" + tv.next("PIN (\\d{4}) shown")).getBytes());
            String cookie = sony.register(json("{}"), credentials).execute().headers().get("Set-Cookie");

            // The cookie reaches the fragment as the activity's "cookie" extra.
            tapFirstApp(appsTab("Sony Corporation", Collections.emptyMap(), new Intent().putExtra("cookie", cookie)));
            assertEquals("com.sony.dtv.com.netflix.ninja", tv.next("\\[Sony TV\\] launch (\\S+)"));
        } finally {
            idleUntilAnswered();
            SonySide.stop();
        }
    }

    @Test
    public void sonyAppsWithoutTheCookieShowTheEmptyText() throws Exception {
        SonySide.start(80);
        try {
            ChannelFragment fragment = appsTab("Sony Corporation", Collections.emptyMap(), new Intent());
            // Without the cookie SonySide refuses getApplicationList; the test waits for that
            // refusal, then for the title text, which shows while the list stays empty.
            tv.next("getApplicationList refused");
            TvLog.until(() -> fragment.binding.titleText.getVisibility() == View.VISIBLE);
            assertEquals(0, fragment.adapter.getItemCount());
        } finally {
            idleUntilAnswered();
            SonySide.stop();
        }
    }

    @Test
    public void fireTvAppsAreListedWithTheStoredTokenAndATapLaunchesOne() throws Exception {
        FireTvSide.start(8080);
        try {
            // buildClient points RetrofitHolder.client at the given host, so it must run before
            // client is used.
            RetrofitHolder.buildClient("127.0.0.1");
            CastApi fireTv = RetrofitHolder.client.create(CastApi.class);
            // connect makes FireTvSide show a PIN; verifyPin with that PIN and the same first
            // argument returns the token, which is stored with commit so it is written before the
            // fragment reads it.
            fireTv.connect("0987654321", new ConnectBody("test")).execute();
            String token = fireTv.verifyPin("0987654321", tv.next("PIN (\\d{4}) shown")).execute().body().getToken();
            RuntimeEnvironment.getApplication().getSharedPreferences("APP", 0).edit().putString("token", token).commit();

            ChannelFragment fragment = appsTab("Amazon", Collections.emptyMap(), new Intent());
            tapFirstApp(fragment);
            assertEquals("com.netflix.ninja", tv.next("\\[Fire TV\\] launch (\\S+)"));

            // A row moved up by a shorter list, with no rebind, still launches the app it shows.
            ImageAdapter apps = (ImageAdapter) fragment.adapter;
            ImageAdapter.ImageViewHolder second = apps.createViewHolder(new FrameLayout(fragment.requireContext()), 0);
            apps.bindViewHolder(second, 1);
            // Afterwards only the second app remains, at position 0, and the holder bound at
            // position 1 is not rebound; position 1 no longer exists, so the click can reach
            // com.amazon.firebat only through the app captured at bind time.
            apps.submitList(apps.getCurrentList().subList(1, 2));
            // submitList applies the new list asynchronously, so the count is awaited before
            // clicking.
            TvLog.until(() -> apps.getItemCount() == 1);
            second.binding.channelIcon.performClick();
            assertEquals("com.amazon.firebat", tv.next("\\[Fire TV\\] launch (\\S+)"));
        } finally {
            idleUntilAnswered();
            FireTvSide.stop();
        }
    }

    @Test
    public void lgAppsAreListedThroughTheLauncherAndATapLaunchesOne() throws Exception {
        // start returns ports; the first is where StandInTv serves the path given as the Launcher
        // service URL.
        int port = StandInTv.start(0, 0)[0];
        try {
            tapFirstApp(appsTab("LG Electronics", Collections.singletonMap("urn:lge-com:service:Launcher:1", "http://127.0.0.1:" + port + "/lg/apps"),
                    new Intent()));
            assertEquals("netflix", tv.next("\\[LG TV\\] launch (\\S+)"));
        } finally {
            idleUntilAnswered();
            StandInTv.stop();
        }
    }
}
