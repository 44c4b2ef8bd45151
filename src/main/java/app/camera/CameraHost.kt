package app.camera

import android.content.Context
import androidx.lifecycle.r_2
import u.h1_2
import java.util.concurrent.ExecutorService

/**
 * Supplies the executor and lifecycle binding used by the camera helpers, and receives their
 * errors.
 */
interface CameraHost {

    val executor: ExecutorService

    fun bindToLifecycle(owner: Context, lifecycleOwner: r_2, useCaseGroup: h1_2)

    fun onError(exception: Exception)
}
