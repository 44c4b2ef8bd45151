package b3

import android.graphics.Bitmap
import z2.i_2

interface a_2 {
    fun b(): String

    /**
     * Input and result are nullable, so callers must handle a null bitmap.
     */
    suspend fun a(input: Bitmap?, options: i_2): Bitmap?
}
