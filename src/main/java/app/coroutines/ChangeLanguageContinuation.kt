/*
 * Stores the chosen language, applies it, refreshes the view model's language list and broadcasts
 * a LanguageChangedEvent, in that order.
 */
package app.coroutines

import app.common.bus.EventBusCore
import app.common.bus.LanguageChangedEvent
import com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel
import com.tencent.mmkv.MMKV
import locale.LanguageHelper

class ChangeLanguageContinuation(
  private val language: String?,
  private val viewModel: SystemGeneralViewModel
) {
  suspend fun run() {
    // 非空且不受支持的语言回退为第一个受支持的语言
    val normalizedLanguage = if (!language.isNullOrBlank() && language !in LanguageHelper.supportedLanguages) {
      LanguageHelper.supportedLanguages[0]
    } else {
      language
    }
    MMKV.defaultMMKV()
      .apply {
        if (normalizedLanguage.isNullOrBlank()) {
          removeValueForKey("language")
        } else {
          encode("language", normalizedLanguage)
        }
      }
    // Runs only after the value is stored, and before the list refresh and the event.
    LanguageHelper.apply(viewModel.getAppContext())
    viewModel.languageList()
    val languageChangedEvent = LanguageChangedEvent()
    EventBusCore.instance
      .postEvent(LanguageChangedEvent::class.java.name, languageChangedEvent, 0L)
  }
}
