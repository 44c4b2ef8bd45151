package app.coroutines

import app.remote.resource.Resource

class BannerDataJob {
    /**
     * No message is emitted, so the failure is invisible to the user.
     */
    suspend operator fun invoke(result: Resource.ErrorState<Any?>) {
        // Errors while loading banner data are ignored.
    }
}
