/*
 * Callback for FlagHolder events that, only when the stored "firstOpen" flag exists and is false,
 * opens the home screen and then wipes all WebView web storage. If the key is absent or true,
 * nothing happens.
 */
package app.startup

import android.content.Context
import android.content.Intent
import android.webkit.WebStorage
import app.common.bus.FlagHolder
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.tencent.mmkv.MMKV

class FirstOpenHomeRedirect(private val context: Context) : (FlagHolder) -> Unit {

    override fun invoke(holder: FlagHolder) {

        val kv = MMKV.defaultMMKV()

        if (kv.containsKey("firstOpen") && !kv.decodeBool("firstOpen")) {

            val home = Intent(context, HomeActivity::class.java)

            // NEW_TASK is needed because the context may not be an Activity, and starting an
            // activity from a non-Activity context without it throws.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(home)

            WebStorage.getInstance().deleteAllData()

        }

    }
}
