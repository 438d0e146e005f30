package app.ads

import android.app.Dialog
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Ad state shared by the ad callbacks: the full-screen "ad showing" flag, the loading dialog and the banner shimmer.
 */
object AdsManager {
    @JvmField
    var isShowingAd = false

    /** The same flag as [isShowingAd], under the name the Kotlin callbacks use. */
    var isAdShowing: Boolean
        get() = isShowingAd
        set(value) {
            isShowingAd = value
        }

    @JvmField
    var loadingDialog: Dialog? = null

    @JvmField
    var bannerShimmer: ShimmerFrameLayout? = null
}
