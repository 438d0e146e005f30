package com.ixsavo.control.smart.toshibatv.activities

import android.os.Bundle
import base.BaseActivity
import com.ixsavo.control.smart.toshibatv.R

/**
 * Shell of the main screen (the next issue's): a placeholder layout.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shell)
    }
}
