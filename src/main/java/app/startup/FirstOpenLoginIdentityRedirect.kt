package app.startup

import android.content.Context
import android.content.Intent
import android.webkit.WebStorage
import app.common.bus.IdentityHolder
import app.ui.click.PermissionUtils
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.tencent.mmkv.MMKV

class FirstOpenLoginIdentityRedirect(private val context: Context) : (IdentityHolder) -> Unit {
    override fun invoke(holder: IdentityHolder) {

        val kv = MMKV.e()

        if (kv.a("firstOpen") && !kv.b("firstOpen")) {

            val loginIntent = Intent(context, LoginActivity::class.java)

            PermissionUtils.addNewTaskFlags(loginIntent)

            val identityIntent = Intent(context, IdentityActivity::class.java)

            PermissionUtils.addClearTopFlags(identityIntent)

            // The last intent ends up on top, so IdentityActivity shows first and Back returns to
            // LoginActivity. The first intent carries the new-task flag.
            context.startActivities(arrayOf(loginIntent, identityIntent))

            // Clears WebView storage for every origin after both starts.
            WebStorage.getInstance().deleteAllData()

        }

    }
}
