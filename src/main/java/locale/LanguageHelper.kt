package locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import com.tencent.mmkv.MMKV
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

    /** Gives [context]'s resources the saved language (MMKV `language`), or the system's when none is saved. */
    fun apply(context: Context) {
        val language = MMKV.defaultMMKV().decodeString("language")
        val locales = if (language == null) Resources.getSystem().configuration.locales else LocaleList.forLanguageTags(language)
        if (locales == context.resources.configuration.locales) return
        val configuration = Configuration(context.resources.configuration).apply { setLocales(locales) }
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
