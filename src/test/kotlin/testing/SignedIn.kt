package testing

import app.di2.AppComponent
import app.usercenter.UserCenterModel
import com.tencent.mmkv.MMKV
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The app's own UserCenterModel, as AppComponent builds it. */
fun userCenterModel(): UserCenterModel {
    TestBackend.server
    @Suppress("UNCHECKED_CAST")
    val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<Any>).generatedComponent() as AppComponent
    return component.provideApiService()
}

/** Registers [phone] on the server through [model] and stores the login in MMKV as the app's login code does. */
fun signIn(phone: String, model: UserCenterModel = userCenterModel()): String = runBlocking {
    model.sendMobileCodeFlow(phone, 1).first()
    val code = TestBackend.server.code(phone, 1)
    val data = model.api.signWithCode(model.toRequestBody(hashMapOf<String, Any>("phone" to phone, "smsCode" to code))).data!!
    MMKV.defaultMMKV().encode("userId", data.userId)
    MMKV.defaultMMKV().encode("userToken", data.token)
    data.userId
}
