package app.ui.click

import androidx.core.view.doOnDetach
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits the pager's scroll state until the flow is cancelled or the pager is detached. */
fun ViewPager2.scrollStateFlow(): Flow<Int> = callbackFlow {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // trySend never suspends the UI callback. If the buffer is full or the channel is
            // closed, the state is dropped.
            trySend(state)
        }
    }
    doOnDetach { unregisterOnPageChangeCallback(callback) }
    registerOnPageChangeCallback(callback)
    // Unregisters when collection ends while the pager is still attached.
    awaitClose { unregisterOnPageChangeCallback(callback) }
}
