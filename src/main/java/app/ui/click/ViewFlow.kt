package app.ui.click

import android.os.SystemClock
import android.view.View
import androidx.core.view.doOnDetach
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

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

/** Emits on every click until the flow is cancelled. */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/** Passes the first value of each window of [windowMillis] and drops the rest. */
fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    var last = -windowMillis
    collect {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= windowMillis) {
            last = now
            emit(it)
        }
    }
}
