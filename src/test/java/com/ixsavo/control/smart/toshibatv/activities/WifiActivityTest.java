/*
 * A Robolectric test of the Wi-Fi prompt screen. The text button starts the internet connectivity
 * settings panel for a result. A returned result, with Wi-Fi now on, starts DevicePickerActivity
 * and finishes the screen. A second instance checks that the image alone closes it.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {

    @Test
    public void theButtonOpensTheWifiPanelWhoseReturnWithWifiOnGoesToThePickerAndBackLeaves() {
        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class).setup().get();
        wifi.binding.text.performClick();
        // The panel is started for a result, so it is read from the for-result queue together with
        // its request code.
        ShadowActivity.IntentForResult panel = shadowOf(wifi).getNextStartedActivityForResult();
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", panel.intent.getAction());
        // The result handler matches on 123, so this code and the one in onActivityResult must
        // stay equal.
        assertEquals(123, panel.requestCode);

        ((WifiManager) wifi.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Wi-Fi is switched on through the WifiManager before the result is delivered, so the
        // handler sees it enabled and moves on.
        shadowOf(wifi).receiveResult(panel.intent, Activity.RESULT_OK, null);
        assertEquals(DevicePickerActivity.class.getName(), shadowOf(wifi).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wifi.isFinishing());

        WifiActivity other = Robolectric.buildActivity(WifiActivity.class).setup().get();
        // A fresh instance is used because the first one is already finishing.
        other.binding.image.performClick();
        assertTrue(other.isFinishing());
    }
}
