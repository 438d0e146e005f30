package com.ixsavo.control.smart.toshibatv.activities

import android.os.Bundle
import app.ads.callback.LoadFailureListener
import base.BaseActivity
import com.ixsavo.control.smart.toshibatv.R

/**
 * Shell of the language screen (the next issue's): a placeholder layout and the ad-failure listener type.
 */
class LanguageActivity : BaseActivity() {

    /** Hears that the language screen's native ad failed to load. */
    interface AdFailureListener : LoadFailureListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shell)
    }
}
