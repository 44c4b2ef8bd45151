package com.pelvidex.lighthouse

import android.content.Intent
import androidx.startup.AppInitializer
import app.AppContext
import app.common.bus.EventBusCore
import app.common.bus.LanguageChangedEvent
import app.di2.BaseApplication
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.pelvidex.lighthouse.utils.EventInitializer
import com.pelvidex.lighthouse.utils.UiKitInitializer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import locale.LanguageHelper

/**
 * The application: the root component comes from BaseApplication; here the app-wide holders are
 * set up before any screen reads them.
 */
class LighthouseApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        LanguageHelper.apply(this)
        ToastUtils.init(this)
        AppInitializer.getInstance(this).initializeComponent(EventInitializer::class.java)
        AppInitializer.getInstance(this).initializeComponent(UiKitInitializer::class.java)
        // A new language (ChangeLanguageContinuation) restarts the app's screens in it.
        MainScope().launch {
            EventBusCore.instance.observeWithoutLifecycle<LanguageChangedEvent>(LanguageChangedEvent::class.java.name) {
                startActivity(Intent(this@LighthouseApplication, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }
}
