/*
 * Handles the same full-screen events as InterstitialCallback, but reports them to an
 * InterstitialEndListener, which is also handed to PaidEventListener. When the ad appears, all
 * pending handler messages are cleared, AdsManager.isAdShowing becomes true and the loading dialog
 * is hidden. On dismissal or a failed show, the flag becomes false and the holder loses its
 * interstitial and this activity's observers before the listener is told. The activity must be a
 * LifecycleOwner for the casts to succeed.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import app.ads.holder.AdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import splash.ads.InterstitialEndListener
import java.util.Date

class InterstitialCallbackApplovin(private val adHolder: AdHolder, private val activity: Activity, private val fullscreenAdListener: InterstitialEndListener, private val handler: Handler) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AdsManager.isAdShowing=false
        var adTime = Date().time
        adHolder.liveData.removeObservers(activity as LifecycleOwner)
        adHolder.interstitialAd = null
        fullscreenAdListener.onAdDismissed()
        // Both checks are needed because loadingDialog may be null or already hidden.
        if (AdsManager.loadingDialog != null && AdsManager.loadingDialog!!.isShowing) {
            AdsManager.loadingDialog!!.dismiss()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AdsManager.isAdShowing=false
        adHolder.interstitialAd = null
        adHolder.liveData.removeObservers(activity as LifecycleOwner)
        adError.message
        fullscreenAdListener.onAdFailedToShow()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // Clears everything queued on the handler, not just one runnable.
        handler.removeCallbacksAndMessages(null)
        AdsManager.isAdShowing=true
        fullscreenAdListener.onAdShown()
        // A failure to set the paid-event listener is ignored so that dialog cleanup still runs.
        try {
            adHolder.interstitialAd?.onPaidEventListener = app.ads.revenue.PaidEventListener(fullscreenAdListener)

        } catch (e: Exception) {

        }
        if (AdsManager.loadingDialog != null && AdsManager.loadingDialog!!.isShowing) {
            AdsManager.loadingDialog!!.dismiss()
        }
    }
}
