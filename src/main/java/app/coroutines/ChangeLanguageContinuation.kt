package app.coroutines

import app.common.bus.EventBusCore
import app.common.bus.LanguageChangedEvent
import app.constants.Constants
import com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel
import com.tencent.mmkv.MMKV

class ChangeLanguageContinuation(
  private val language: String?,
  private val viewModel: SystemGeneralViewModel
) {
  suspend fun run() {
    // 非空且不受支持的语言回退为第一个受支持的语言
    val normalizedLanguage = if (!language.isNullOrBlank() && language !in Constants.languages) {
      Constants.languages[0]
    } else {
      language
    }
    MMKV.e()
      .apply {
        // A null or blank language removes the stored key instead of saving it.
        if (normalizedLanguage.isNullOrBlank()) {
          j("language")
        } else {
          g("language", normalizedLanguage)
        }
      }
    // Reloads the list after the value is stored, then broadcasts the change with no delay.
    viewModel.loadLanguageList()
    val languageChangedEvent = LanguageChangedEvent()
    EventBusCore.getInstance()
      .postEvent(LanguageChangedEvent::class.java.name, languageChangedEvent, 0L)
  }
}
