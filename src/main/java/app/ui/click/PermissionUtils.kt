package app.ui.click

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Intents the dispatchers start for a link, such as the app's download page. */
object PermissionUtils {
    @JvmStatic
    fun createViewIntent(context: Context, url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
