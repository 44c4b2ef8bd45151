/*
 * Contract the camera helpers use: an executor for capture I/O and analysis, lifecycle binding of
 * use-case groups, and an error sink.
 */
package app.camera

import android.content.Context
import androidx.camera.core.UseCaseGroup
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService

interface CameraHost {

    val executor: ExecutorService

    fun bindToLifecycle(owner: Context, lifecycleOwner: LifecycleOwner, useCaseGroup: UseCaseGroup)

    fun onError(exception: Exception)
}
