/*
 * Supplies the Bundle that the RecyclerStateUtils extensions read and write.
 */
package app.camera

import android.os.Bundle

interface SavedStateHolder {
    val savedState: Bundle
}
