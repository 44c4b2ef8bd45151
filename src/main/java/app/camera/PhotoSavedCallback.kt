/*
 * Callback taking a filename and an optional ImageProxy.
 */
package app.camera

import androidx.camera.core.ImageProxy

interface PhotoSavedCallback {
    fun onSaved(filename: String, result: ImageProxy?)
}
