/*
 * Formats text typed into phone and name inputs. A static masking helper hides middle digits, and
 * two TextWatcher classes rewrite an Editable after each change.
 */
package app.startup

import android.text.Editable
import android.text.TextWatcher

object TextInputFormatters {

    @JvmStatic
    fun maskPhoneNumber(phone: String?): String {

        if (phone == null || phone.isBlank()) {
            return ""
        }

        if (phone.length < 11) {
            return phone
        }

        val buffer = StringBuilder()
        var count = 0

        // Keeps only digits and masks the 4th to 7th of them
        for (i in phone.indices) {
            val c = phone[i]
            if (c in '0'..'9') {
                buffer.append(if (count in 3..6) '*' else c)
                count++
            }
        }

        return buffer.toString()
    }

    /**
     * Regroups digits as 3-4-4. For "13812345678" the spaces are stripped, a space goes before the
     * 4th and 8th digits, and "138 1234 5678" results.
     */
    class PhoneNumberSpacingWatcher : TextWatcher {

        private val buffer = StringBuilder()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null && s.isNotBlank() && s.length >= 3) {
                buffer.setLength(0)
                val chars = StringBuilder()
                for (i in s.indices) {
                    if (s[i] != ' ') {
                        chars.append(s[i])
                    }
                }
                var count = 0
                for (i in chars.indices) {
                    val c = chars[i]
                    if (count == 3 || count == 7) {
                        buffer.append(' ')
                    }
                    buffer.append(c)
                    count++
                }
                // replace fires afterTextChanged again; the second pass produces identical text,
                // so this check stops endless recursion.
                if (s.toString() != buffer.toString()) {
                    s.replace(0, s.length, buffer)
                }
            }
        }
    }

    class AlphanumericFilterWatcher : TextWatcher {

        private val pattern = Regex("[a-zA-Z0-9\\u4e00-\\u9fa5]+")

        private val buffer = StringBuilder()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null || s.isBlank()) {
                return
            }
            val matches = pattern.findAll(s, 0)
            // If nothing matches, for example input that is all punctuation, the text is left as
            // typed rather than cleared.
            if (!matches.iterator().hasNext()) {
                return
            }
            buffer.setLength(0)
            // Limit -1 means no truncation, so the "..." marker is never added.
            matches.joinTo(
                buffer, "", "", "", -1, "...",
                MatchValueSelector::invoke
            )
            if (s.toString() != buffer.toString()) {
                s.replace(0, s.length, buffer)
            }
        }

        private object MatchValueSelector : (MatchResult) -> CharSequence {
            override fun invoke(holder: MatchResult): CharSequence {
                return holder.value
            }
        }
    }
}
