/*
 * Declares a String method and a suspend method that maps a nullable Bitmap and a Coil Size to a
 * nullable Bitmap.
 */
package b3

import android.graphics.Bitmap
import coil.size.Size

interface a_2 {
    fun b(): String

    suspend fun a(input: Bitmap?, options: Size): Bitmap?
}
