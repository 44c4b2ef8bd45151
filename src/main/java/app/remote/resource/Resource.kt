/*
 * Models a remote request as one of four states: loading, success with a code and data, error with
 * a key, or end. Each on* method runs its block only when the receiver is the matching state. It
 * then returns the receiver unchanged, so the calls can be chained and only the matching one runs.
 */
package app.remote.resource

sealed class Resource<T>(
    val key: String? = null,
    val data: T? = null
) {
    suspend fun onLoading(block: suspend () -> Unit): Resource<T> {
        if (this is LoadingState) {
            block.invoke()
        }
        return this
    }

    suspend fun onSuccess(block: suspend SuccessState<T>.() -> Unit): Resource<T> {
        if (this is SuccessState) {
            block.invoke(this)
        }
        return this
    }

    suspend fun onError(block: suspend ErrorState<T>.() -> Unit): Resource<T> {
        if (this is ErrorState) {
            block.invoke(this)
        }
        return this
    }

    suspend fun onEnd(block: suspend () -> Unit): Resource<T> {
        if (this is EndState) {
            block.invoke()
        }
        return this
    }

    class LoadingState<T> : Resource<T>()
    /**
     * Only this state sets data; ErrorState sets only key.
     */
    class SuccessState<T>(
        val code: Int,
        key: String?,
        data: T?
    ) : Resource<T>(key, data)

    class ErrorState<T>(key: String?) : Resource<T>(key)
    class EndState<T> : Resource<T>()
}
