package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts the text on the clipboard; false when the clipboard service is missing.
 */
fun Context.copyText2Clipboard(text: String): Boolean {
    val clipboard = getSystemService(ClipboardManager::class.java) ?: return false
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    return true
}
