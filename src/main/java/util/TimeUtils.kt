/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default time zone, using the context's
 * first locale, else the default.
 */
package util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** A millisecond timestamp as date and time. */
    @JvmStatic
    fun formatTime(context: Context, time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", context.resources.configuration.locales[0] ?: Locale.getDefault()).format(Date(time))
}
