/*
 * Drives the screen-cast fragment inside a bare host activity. With the image permission granted,
 * three tiles each start their own screen. The fourth tile requests the video permission. A
 * denial, fed back by hand, shows a dialog whose button opens the system's app-details settings,
 * and the result coming back from there hides the dialog. Robolectric records started activities
 * without launching them, and the helper reads those records.
 */
package cast.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.ScreenMirrorActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ImagePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreenCastFragmentTest {

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls give each tile's
     * start in turn. If nothing was started it returns null and this line throws.
     */
    private String next(AppCompatActivity host) {
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreensAndADeniedPermissionOffersTheAppSettings() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScreenCastFragment cast = new ScreenCastFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cast).commitNow();

        // Granted before the clicks so the image tile opens the picker directly instead of asking
        // for the permission.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        cast.binding.bodyText.performClick();
        assertEquals(ImagePickerActivity.class.getName(), next(host));
        cast.binding.firstLayout.performClick();
        assertEquals(ScreenMirrorActivity.class.getName(), next(host));
        cast.binding.secondLayout.performClick();
        assertEquals(BrowserActivity.class.getName(), next(host));

        cast.binding.footerText.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, request.requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the recorded request code and
        // permission are returned with a denial.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(cast.permissionDialog.isShowing());
        cast.permissionDialog.findViewById(R.id.btnGo).performClick();
        // Settings is started for a result, so it shows up in the for-result record rather than
        // the plain one.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(host).getNextStartedActivityForResult().intent.getAction());
        // Return from settings is simulated with request code 222 and result 0, RESULT_CANCELED,
        // after which the dialog must no longer show.
        cast.onActivityResult(222, 0, null);
        assertFalse(cast.permissionDialog.isShowing());
    }
}
