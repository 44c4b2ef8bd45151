package locale

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/**
 * The languages the app has strings for (res/values-zh, res/values), the first being the default.
 */
object LanguageHelper {
    val supportedLanguages = listOf("zh", "en")

    /** The language's name in that language, e.g. "中文" or "English". */
    fun getDisplayName(context: Context, language: String): String =
        Locale.forLanguageTag(language).let { it.getDisplayName(it) }

    fun getSystemLanguage(): String = Resources.getSystem().configuration.locales[0].language
}
