/*
 * Keeps the shared AdsManager state in step with an interstitial ad's full-screen lifecycle and
 * passes each event on to an AdEventCallback. When the ad appears, pending handler work is
 * cancelled, isAdShowing is set, a PaidEventListener is attached and the loading dialog is closed.
 * On dismissal or a failed show, isAdShowing is cleared and the held ad and this activity's
 * liveData observers are dropped before the callback is told. The activity must be a
 * LifecycleOwner, or the casts throw.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import app.ads.holder.AdHolder
import app.ads.callback.AdEventCallback
import app.ads.revenue.PaidEventListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.Date

class InterstitialCallback(private val adHolder: AdHolder, private val activity: Activity, private val fullscreenAdListener: AdEventCallback, private val handler: Handler) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AdsManager.isAdShowing=false
        var adTime = Date().time
        adHolder.liveData.removeObservers(activity as LifecycleOwner)
        // Dropping the held ad means another show first needs a newly loaded ad.
        adHolder.interstitialAd = null
        fullscreenAdListener.onAdDismissed()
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
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
        AdsManager.isAdShowing=true
        fullscreenAdListener.onAdShown()
        // Any exception while attaching the revenue listener is swallowed, so the loading dialog
        // below is still dismissed.
        try {
            adHolder.interstitialAd?.onPaidEventListener = PaidEventListener(fullscreenAdListener)

        } catch (e: Exception) {

        }
        if (AdsManager.loadingDialog != null && AdsManager.loadingDialog!!.isShowing) {
            AdsManager.loadingDialog!!.dismiss()
        }
    }
}
