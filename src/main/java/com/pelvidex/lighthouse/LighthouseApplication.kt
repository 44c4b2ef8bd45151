package com.pelvidex.lighthouse

import androidx.startup.AppInitializer
import app.AppContext
import app.di2.BaseApplication
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.utils.EventInitializer
import com.pelvidex.lighthouse.utils.UiKitInitializer
import com.tencent.mmkv.MMKV

/**
 * The application: the root component comes from BaseApplication; here the app-wide holders are
 * set up before any screen reads them.
 */
class LighthouseApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        ToastUtils.init(this)
        AppInitializer.getInstance(this).initializeComponent(EventInitializer::class.java)
        AppInitializer.getInstance(this).initializeComponent(UiKitInitializer::class.java)
    }
}
