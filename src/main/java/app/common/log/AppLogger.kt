/*
 * Writes debug messages to Logcat under one fixed tag.
 */
package app.common.log

import android.util.Log

object AppLogger {
    fun log(msg: String) {
        Log.d("AppLogger", msg)
    }
}
