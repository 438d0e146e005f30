/*
 * Checks that clicking the picker's centre image opens HowToConnectDialog, and that the close icon
 * and the "got it" text each dismiss it. The dialog is reopened between the two clicks. Wi-Fi is
 * switched on through the shadow WifiManager before the picker starts, so the picker starts with
 * Wi-Fi on.
 */
package dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.fragment.app.Fragment;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HowToConnectDialogTest {

    private HowToConnectDialog openHelp(DevicePickerActivity picker) {
        picker.binding.centerImage.performClick();
        // The click adds the dialog fragment through a transaction; running pending transactions
        // makes it findable at once.
        picker.getSupportFragmentManager().executePendingTransactions();
        HowToConnectDialog help = null;
        // Scans every fragment and keeps the last HowToConnectDialog found.
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HowToConnectDialog) {
                help = (HowToConnectDialog) fragment;
            }
        }
        // If no dialog was found, help is null and this line throws, failing the test.
        assertTrue(help.getDialog().isShowing());
        return help;
    }

    @Test
    public void howToConnectOpensFromThePickerAndBothItsButtonsCloseIt() {
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        DevicePickerActivity picker = Robolectric.buildActivity(DevicePickerActivity.class).setup().get();
        HowToConnectDialog help = openHelp(picker);
        help.getDialog().findViewById(R.id.iv_close).performClick();
        // After dismissal the fragment's dialog may be null, so null or hidden both count as
        // closed.
        assertFalse(help.getDialog() != null && help.getDialog().isShowing());

        // Reopened from the same picker, so the second button is tried on a newly shown dialog.
        help = openHelp(picker);
        help.getDialog().findViewById(R.id.tv_got_it).performClick();
        assertFalse(help.getDialog() != null && help.getDialog().isShowing());
    }
}
