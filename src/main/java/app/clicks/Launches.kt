@file:JvmName("Launches")

package app.clicks

import app.base.BaseViewModel
import app.remote.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * BaseViewModel.launchFlow for the Java dispatchers, which cannot leave out Kotlin's default
 * arguments: start, completion and errors are handled the default way.
 */
fun <T> launchFlow(
    model: BaseViewModel,
    flow: Flow<Resource<T>>,
    loadingText: Int,
    onSuccess: suspend (Resource.SuccessState<T>) -> Unit
) = model.launchFlow(flow, loadingText, onSuccess = onSuccess)
