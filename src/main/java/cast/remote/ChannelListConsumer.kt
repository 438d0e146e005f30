package cast.remote

import app.ads.callback.AdEventCallback
import cast.remote.ChannelFragment as ChannelListFragment
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.jaku.model.Channel
import io.reactivex.functions.Consumer

/**
 * One object serves two callback interfaces. Each method casts c to the type that interface
 * needs, so a mismatched c fails with ClassCastException.
 */
class ChannelListConsumer(@JvmField val c: Any?) : Consumer<Any?>, OnPaidEventListener {

    override fun accept(o: Any?) {
        val fragment = c as ChannelListFragment
        // The list cast is unchecked. If channelAdapter is null, the update is silently dropped.
        fragment.channelAdapter?.submitList(o as List<Channel>)
    }

    override fun onPaidEvent(value: AdValue) {
        (c as AdEventCallback).onPaid()
    }
}
