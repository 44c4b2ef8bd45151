package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import app.binding.ActivitySystemPrivacyBinding
import app.mine.inject.SystemPrivacyActivityBase

class SystemPrivacyActivity : SystemPrivacyActivityBase() {

    /**
     * Reading binding for the first time inflates the layout and sets it as the content view.
     */
    private val binding by lazy {
        ActivitySystemPrivacyBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reading the lazy binding inflates the layout and sets it as content view.
        val binding = this.binding
    }

}
