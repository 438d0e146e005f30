package com.applovin.exoplayer2.m

import adlisteners.LoadFailureListener
import android.view.Display
import channels.ChannelListFragment
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.jaku.model.Channel

/**
 * One object serves three callback interfaces. Each method casts c to the type that interface
 * needs, so a mismatched c fails with ClassCastException.
 */
class p_2(@JvmField val c: Any?) : m_2.b_2.a_2, zh.b_2, OnPaidEventListener {

    override fun accept(o: Any?) {
        val fragment = c as ChannelListFragment
        val i = ChannelListFragment.channelListIdentifier
        // The list cast is unchecked. If channelAdapter is null, the update is silently dropped.
        fragment.channelAdapter?.d(o as List<Channel>)
    }

    override fun onDefaultDisplayChanged(display: Display) {
        m_2.a(c as m_2, display)
    }

    override fun onPaidEvent(value: AdValue) {
        (c as LoadFailureListener).onPaid()
    }
}
