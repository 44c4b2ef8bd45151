/*
 * Callback for IdentityHolder events that, when "firstOpen" exists and is false, starts login and
 * identity screens together and clears WebView storage; otherwise it does nothing.
 */
package app.startup

import android.content.Context
import android.content.Intent
import android.webkit.WebStorage
import app.common.bus.IdentityHolder
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.tencent.mmkv.MMKV

class FirstOpenLoginIdentityRedirect(private val context: Context) : (IdentityHolder) -> Unit {
    override fun invoke(holder: IdentityHolder) {

        val kv = MMKV.defaultMMKV()

        if (kv.containsKey("firstOpen") && !kv.decodeBool("firstOpen")) {

            val loginIntent = Intent(context, LoginActivity::class.java)

            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val identityIntent = Intent(context, IdentityActivity::class.java)

            identityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // startActivities builds a back stack in array order, so the identity screen shows on
            // top and Back returns to login. Only the first intent needs NEW_TASK.
            context.startActivities(arrayOf(loginIntent, identityIntent))

            WebStorage.getInstance().deleteAllData()

        }

    }
}
