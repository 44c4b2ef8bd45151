package com.pelvidex.lighthouse.ui.mine

import androidx.startup.Initializer
import app.di2.AppComponent
import com.tencent.mmkv.MMKV
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import testing.TestBackend
import testing.signIn
import testing.userCenterModel

/**
 * The app's start-up event observers (forced logout -> LoginActivity), bound to this test's Application:
 * AppInitializer is a process singleton, so it ran them only for the first test's Application.
 */
fun observeStartupEvents() {
    val initializer = Class.forName("com.pelvidex.lighthouse.utils.EventInitializer").getDeclaredConstructor()
        .apply { isAccessible = true }.newInstance() as Initializer<*>
    initializer.create(RuntimeEnvironment.getApplication())
}

/** Registers and logs in [phone] (after the app's first start) and loads the user into the app's ApplicationViewModel. */
fun logIn(phone: String) {
    observeStartupEvents()
    MMKV.defaultMMKV().encode("firstOpen", false)
    signIn(phone)
    @Suppress("UNCHECKED_CAST")
    val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<Any>).generatedComponent() as AppComponent
    component.provideViewModelFactory().userInfo()
}

/** Whether [phone] logs in with an SMS code on the server. */
fun codeLogsIn(phone: String) = runBlocking {
    val model = userCenterModel()
    model.sendMobileCodeFlow(phone, 2).first()
    model.api.loginWithCode(model.toRequestBody(hashMapOf("phone" to phone, "smsCode" to (TestBackend.server.code(phone, 2) ?: "")))).isSuccess
}

/** Whether [phone] logs in with [password] on the server. */
fun passwordLogsIn(phone: String, password: String) = runBlocking {
    val model = userCenterModel()
    model.api.loginWithPassword(model.toRequestBody(hashMapOf("phone" to phone, "password" to password))).isSuccess
}
