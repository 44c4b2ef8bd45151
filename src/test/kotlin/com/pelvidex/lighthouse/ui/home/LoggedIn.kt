package com.pelvidex.lighthouse.ui.home

import app.di2.AppComponent
import app.usercenter.UserCenterModel
import com.tencent.mmkv.MMKV
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import testing.TestBackend

/**
 * Registers [phone] through the app's UserCenterModel and stores userToken/userId in MMKV as the login code does;
 * with [team], also creates that team (the user then acts for it) with [notices] announcements.
 * Answers the new team's id, else the user's id.
 */
fun registerAndLogIn(phone: String, team: String? = null, notices: Int = 0): String = runBlocking {
    @Suppress("UNCHECKED_CAST")
    val model: UserCenterModel = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<Any>).generatedComponent() as AppComponent).provideApiService()
    model.sendMobileCodeFlow(phone, 1).first()
    val login = model.api.signWithCode(model.toRequestBody(hashMapOf<String, Any>("phone" to phone, "smsCode" to TestBackend.server.code(phone, 1)!!))).data!!
    MMKV.defaultMMKV().encode("userId", login.userId)
    MMKV.defaultMMKV().encode("userToken", login.token)
    val created = team?.let { model.api.createTeam(model.toRequestBody(hashMapOf<String, Any>("teamName" to it))).data as Map<*, *> }
    repeat(notices) {
        model.api.createAnnouncement(model.toRequestBody(hashMapOf<String, Any>("title" to "Notice $it", "content" to "Body $it")))
    }
    created?.get("teamId")?.toString() ?: login.userId
}
