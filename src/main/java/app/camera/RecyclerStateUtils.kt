package app.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.camera2.h_2
import java.util.concurrent.Executor

fun getExecutorOption(option: h_2, defaultValue: Executor): Executor = option.a(h_2.t, defaultValue)

/**
 * The entry is removed after restoring, so a second call with the same name does nothing.
 */
fun RecyclerView.m_2.restoreLayoutState(state: SavedStateHolder, name: String) {
    val parcelable = state.savedState.getParcelable<Parcelable>(name)
    parcelable?.let { this.m0(it) }
    state.savedState.remove(name)
}

fun Bundle.saveLayoutState(name: String, layoutManager: RecyclerView.m_2) {
    this.putParcelable(name, layoutManager.n0())
}

/**
 * Copies only when present; an absent entry leaves existing state untouched.
 */
fun Bundle.copyParcelableToState(state: SavedStateHolder, name: String) {
    this.getParcelable<Parcelable>(name)?.let { state.savedState.putParcelable(name, it) }
}
