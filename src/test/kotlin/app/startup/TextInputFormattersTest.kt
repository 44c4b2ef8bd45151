/*
 * Calls the phone masking and the two text watchers directly on editable text, with no screen
 * involved.
 */
package app.startup

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone-number field rules that the log-in and register screens rest on. */
@RunWith(RobolectricTestRunner::class)
class TextInputFormattersTest {

    @Test
    fun phoneNumberIsMaskedOnlyWhenLongEnough() {
        // Separators are dropped first; 13812345678 keeps its first three and last four digits and
        // masks the four between.
        assertEquals("138****5678", TextInputFormatters.maskPhoneNumber("138-1234-5678"))
        // Seven digits are too short to mask and come back unchanged.
        assertEquals("1381234", TextInputFormatters.maskPhoneNumber("1381234"))
        // Blank input yields an empty string.
        assertEquals("", TextInputFormatters.maskPhoneNumber(" "))
    }

    @Test
    fun spacingWatcherGroupsDigitsThreeFourFour() {
        val text = SpannableStringBuilder("13812345678")
        TextInputFormatters.PhoneNumberSpacingWatcher().afterTextChanged(text)
        assertEquals("138 1234 5678", text.toString())
    }

    @Test
    fun alphanumericWatcherDropsOtherCharacters() {
        val text = SpannableStringBuilder("ab c!1")
        TextInputFormatters.AlphanumericFilterWatcher().afterTextChanged(text)
        // The watcher edits the Editable in place, removing the space and the exclamation mark.
        assertEquals("abc1", text.toString())
    }
}
