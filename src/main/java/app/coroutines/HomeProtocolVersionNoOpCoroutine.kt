/*
 * Accepts any error state and returns without acting on it.
 */
package app.coroutines

import app.remote.resource.Resource

internal class HomeProtocolVersionNoOpCoroutine {
    suspend operator fun invoke(error: Resource.ErrorState<*>) {
    }
}
