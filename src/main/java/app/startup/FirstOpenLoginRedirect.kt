package app.startup

import android.content.Context
import android.content.Intent
import android.webkit.WebStorage
import app.common.bus.ConfigHolder
import app.ui.click.PermissionUtils
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.tencent.mmkv.MMKV

class FirstOpenLoginRedirect(private val context: Context) : (ConfigHolder) -> Unit {
    override fun invoke(holder: ConfigHolder) {

        val kv = MMKV.e()

        // Same firstOpen condition as the other two redirects. Nothing happens when it fails.
        if (kv.a("firstOpen") && !kv.b("firstOpen")) {

            MMKV.e().j("userId")

            MMKV.e().j("userToken")

            val login = Intent(context, LoginActivity::class.java)

            // Starting an activity from a non-Activity Context requires the new-task flag.
            PermissionUtils.addNewTaskFlags(login)

            PermissionUtils.addClearTaskFlags(login)

            context.startActivity(login)

            // Runs after the start call and clears WebView storage for every origin.
            WebStorage.getInstance().deleteAllData()

        }

    }
}
