/*
 * Receives drawables for the placeholder, error and result stages of an image load.
 */
package app.image.target

import android.graphics.drawable.Drawable

interface DrawableTarget {
    fun showPlaceholder(drawable: Drawable)
    fun showError(drawable: Drawable)
    fun showResult(drawable: Drawable)
}
