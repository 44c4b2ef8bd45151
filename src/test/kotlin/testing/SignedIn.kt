package testing

import androidx.startup.Initializer
import app.di2.AppComponent
import app.usercenter.UserCenterModel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** The app's root component, as its Application holds it. */
@Suppress("UNCHECKED_CAST")
fun appComponent() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<Any>).generatedComponent() as AppComponent

/** The app's own UserCenterModel, as AppComponent builds it. */
fun userCenterModel(): UserCenterModel {
    TestBackend.server
    return appComponent().provideApiService()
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

/**
 * Signs [phone] in; with [team], also creates that team (the user then acts for it) with [notices] announcements.
 * Answers the new team's id, else the user's id.
 */
fun registerAndLogIn(phone: String, team: String? = null, notices: Int = 0): String = runBlocking {
    val model = userCenterModel()
    val userId = signIn(phone, model)
    val created = team?.let { model.api.createTeam(model.toRequestBody(hashMapOf<String, Any>("teamName" to it))).data as Map<*, *> }
    repeat(notices) {
        model.api.createAnnouncement(model.toRequestBody(hashMapOf<String, Any>("title" to "Notice $it", "content" to "Body $it")))
    }
    created?.get("teamId")?.toString() ?: userId
}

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
    appComponent().provideViewModelFactory().userInfo()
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

/** Posts [body] to the stand-in server's [path] and returns the envelope's `data`. */
fun post(path: String, body: String, token: String? = null): JsonElement? {
    val c = URL(TestBackend.server.baseUrl() + "v1.0.0/" + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    token?.let { c.setRequestProperty("token", it) }
    c.outputStream.use { it.write(body.toByteArray()) }
    return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.get("data")
}

/** Registers [phone] through the server's own register calls, with [password] when given. */
fun registerAccount(phone: String, password: String? = null) {
    post("ucSms/sendSecVerifyCode", """{"phone":"$phone","smsType":"1"}""")
    val token = post("ucUserAuth/codeSign", """{"phone":"$phone","smsCode":"${TestBackend.server.code(phone, 1)}"}""")!!
        .asJsonObject.get("token").asString
    if (password != null) post("ucUserAuth/theFirstTimeSetPassword", """{"phone":"$phone","password":"$password"}""", token)
}
