/*
 * Moves RecyclerView layout-manager state and other Parcelables between Bundles, by name: either a
 * caller's Bundle or a SavedStateHolder's savedState.
 */
package app.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor

fun getExecutorOption(option: ImageCaptureConfig, defaultValue: Executor): Executor = option.getIoExecutor(defaultValue)!!

fun SavedStateHolder.restoreLayoutState(layoutManager: RecyclerView.LayoutManager, name: String) {
    val parcelable = savedState.getParcelable<Parcelable>(name)
    parcelable?.let { layoutManager.onRestoreInstanceState(it) }
    // The entry is removed after restoring, so a second call with the same name restores nothing.
    savedState.remove(name)
}

fun Bundle.saveLayoutState(name: String, layoutManager: RecyclerView.LayoutManager) {
    this.putParcelable(name, layoutManager.onSaveInstanceState())
}

fun SavedStateHolder.copyParcelableToState(bundle: Bundle, name: String) {
    // A missing entry leaves savedState unchanged.
    bundle.getParcelable<Parcelable>(name)?.let { savedState.putParcelable(name, it) }
}
