package app.camera

import androidx.camera.core.l_2

/**
 * Receives the saved file's name together with the capture result.
 */
interface PhotoSavedCallback {
    fun onSaved(filename: String, result: l_2)
}
