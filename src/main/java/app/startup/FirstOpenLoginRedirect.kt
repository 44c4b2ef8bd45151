/*
 * Callback for ConfigHolder events that, when "firstOpen" exists and is false, clears the stored
 * user id and token, restarts at login in a fresh task and wipes WebView storage.
 */
package app.startup

import android.content.Context
import android.content.Intent
import android.webkit.WebStorage
import app.common.bus.ConfigHolder
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.tencent.mmkv.MMKV

class FirstOpenLoginRedirect(private val context: Context) : (ConfigHolder) -> Unit {
    override fun invoke(holder: ConfigHolder) {

        val kv = MMKV.defaultMMKV()

        if (kv.containsKey("firstOpen") && !kv.decodeBool("firstOpen")) {

            // The credentials are removed before the login screen starts, so it never sees the old
            // session.
            MMKV.defaultMMKV().removeValueForKey("userId")

            MMKV.defaultMMKV().removeValueForKey("userToken")

            val login = Intent(context, LoginActivity::class.java)

            login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // CLEAR_TASK, used together with NEW_TASK, finishes every activity already in the
            // task, leaving login as the only screen.
            login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            context.startActivity(login)

            WebStorage.getInstance().deleteAllData()

        }

    }
}
