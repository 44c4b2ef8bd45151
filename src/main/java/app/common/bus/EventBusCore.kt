/*
 * Provides an app-wide event bus keyed by subject strings, with one shared flow per subject. Its
 * single instance lives in the shared ViewModelStore and is created on first access. Events are
 * posted through its viewModelScope. Observers collect either tied to a lifecycle or inside the
 * caller's coroutine.
 */
package app.common.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EventBusCore : ViewModel() {
    companion object {
        private val lazyInstance: Lazy<EventBusCore> = ViewModelLazy(EventBusCore::class, DefaultBusProvider, ViewModelFactoryProvider)
        val instance: EventBusCore
            get() = lazyInstance.value
    }

    private val subjects = hashMapOf<String, MutableSharedFlow<Any?>>()
    fun getSubject(subject: String) = subjects.getOrPut(subject) {
        // There is no replay, so only events emitted after collection starts are seen. The
        // unbounded buffer keeps emit from suspending.
        MutableSharedFlow<Any?>(replay = 0, extraBufferCapacity = Int.MAX_VALUE)
    }

    fun <T> observeEvent(lifecycleOwner: LifecycleOwner, subject: String, state: Lifecycle.State, dispatcher: CoroutineDispatcher, block: (T) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.whenStateAtLeast(state) {
                getSubject(subject).collect {
                    // Each event gets its own coroutine on the dispatcher, so handlers can run
                    // concurrently and a slow one does not hold up later events.
                    launch(dispatcher) {
                        try {
                            block(it as T)
                        } catch (e: Exception) {
                            // Errors thrown by the handler are ignored.
                        }
                    }
                }
            }
        }
    }

    suspend fun <T> observeWithoutLifecycle(subject: String, block: (T) -> Unit) {
        // Never returns normally, because a shared flow does not complete; it ends only when the
        // caller is cancelled.
        getSubject(subject).collectLatest {
            try {
                block(it as T)
            } catch (e: Exception) {
                // Errors thrown by the handler are ignored.
            }
        }
    }

    fun postEvent(subject: String, msg: Any?, delay: Long) {
        listOf(getSubject(subject)).forEach {
            // postEvent returns at once, and the emit runs after the delay; a delay of zero or
            // less emits without waiting.
            viewModelScope.launch {
                delay(delay)
                it.emit(msg)
            }
        }
    }
}
