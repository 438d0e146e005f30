/*
 * Sends an image item to the current cast device, directly for Roku devices and otherwise through
 * a runnable posted to the main thread.
 */
package cast.image

import android.os.Handler
import android.os.Looper

import app.device.TvKind

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity

import app.cast.CastManager

import model.MediaItem

fun CastControlsImageActivity.sendCastImage(mediaItem: MediaItem) {
    if (TvKind.isRoku(CastManager.getInstance().device)) {
        CastManager.getInstance().castImage(this, mediaItem)
    } else {
        // Other devices get the item 300 ms later, while the dialog below is already dismissed.
        Handler(Looper.getMainLooper())
            .postDelayed(
                CastItemRunnable(
                    this,
                    mediaItem
                ), 300
            )
    }

    if (progressDialog != null)
        progressDialog!!.dismiss()
}
