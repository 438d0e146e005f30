package com.applovin.exoplayer2.j

/**
 * The Samsung remote's rating-dialog send listener (kind 4). The dialog does the sending itself; nothing is
 * left to do here.
 */
class o_2(@JvmField val kind: Int) : () -> Unit {

    override fun invoke() {
    }
}
