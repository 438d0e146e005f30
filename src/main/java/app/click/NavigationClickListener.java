/*
 * A single click listener whose int action chooses a back-style step. Action 0 finishes a
 * WifiActivity, 1 and 2 call onBackPressed on a cast-control or browser screen, and any other
 * value dismisses CastManager's connect dialog. The target passed in must match the type cast for
 * that action, or onClick throws ClassCastException.
 */
package app.click;

import android.app.Activity;
import android.view.View;

import com.ixsavo.control.smart.toshibatv.activities.WifiActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsOnlineActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.BrowserActivity;

import base.BaseActivity;

import app.cast.CastManager;

public final class NavigationClickListener implements View.OnClickListener {
	
	public final Object target;
    public final int action;

    public NavigationClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
		    switch (this.action) {
		      case 0: {
		        Activity activity = (WifiActivity) target;
		        activity.finish();
		        return;
		      }
		      case 1: {
		        BaseActivity activity = (CastControlsOnlineActivity) target;
		        activity.onBackPressed();
		        return;
		      }
		      case 2: {
		        BrowserActivity activity = (BrowserActivity) target;
		        activity.onBackPressed();
		        return;
		      }
		      // Covers every value other than 0 to 2, so any such action needs a CastManager
		      // target whose connectDialog is set.
		      default:
		        ((CastManager) target).connectDialog.dismiss();
		        return;
		    }
    }
}
