/*
 * Turns parameter maps into JSON request bodies with Gson and wraps suspend calls that return
 * ApiResponse, either as a Flow through dataFlow and its aliases or as a direct call through
 * dataRetry. A failed response is thrown as ResourceException unless the shouldRetry predicate
 * accepts its code, in which case it is passed on. Codes 14 and 22 make the call repeat.
 */
package app.base

import app.http.JSON_MEDIA_TYPE
import app.remote.resource.ResourceException
import com.google.gson.Gson
import com.pelvidex.lighthouse.entity.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlin.coroutines.CoroutineContext
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class BaseModel(
    val gson: Gson,
    private val dispatcher: CoroutineContext
) {

    fun toRequestBody(params: HashMap<String, Any>): RequestBody {
        // The passed map is modified: appId is added only when missing, so a caller's own value is
        // kept.
        if (!params.contains("appId")) params["appId"] = "103"
        return gson.toJson(params).toRequestBody(JSON_MEDIA_TYPE)
    }

    /**
     * Without a distinct JVM name, this extension and the member above would share one JVM
     * signature.
     */
    @JvmName("mapToRequestBody")
    fun HashMap<String, Any>.toRequestBody(): RequestBody = toRequestBody(this)

    fun <T> dataFlow(block: suspend () -> ApiResponse<T>): Flow<ApiResponse<T>> = dataFlow(null, block)

    fun <T> request(block: suspend () -> ApiResponse<T>) = dataFlow(null, block)

    fun <T> request(shouldRetry: ((Int) -> Boolean)?, block: suspend () -> ApiResponse<T>) = dataFlow(shouldRetry, block)

    fun <T> requestFlow(shouldRetry: ((Int) -> Boolean)? = null, block: suspend () -> ApiResponse<T>) = dataFlow(shouldRetry, block)

    fun <T> flowRequest(shouldRetry: ((Int) -> Boolean)? = null, block: suspend () -> ApiResponse<T>) = dataFlow(shouldRetry, block)

    fun <T> dataFlow(
        shouldRetry: ((Int) -> Boolean)? = null,
        fetchData: suspend () -> ApiResponse<T>
    ): Flow<ApiResponse<T>> {
        // flowOn runs fetchData on the given dispatcher. retryWhen restarts the whole upstream
        // with a zero-based attempt, so attempts 0 and 1 retry and fetchData runs at most three
        // times.
        return flow<ApiResponse<T>> {
            fetchData().let { response ->
                if (!response.isSuccess) {
                    // When shouldRetry returns true, the failed response is emitted, not thrown;
                    // with no predicate, every failure throws.
                    if (shouldRetry?.invoke(response.code) != true) {
                        throw ResourceException(response.code, response.msg)
                    }
                }
                emit(response)
            }
        }.flowOn(dispatcher).retryWhen { cause, attempt ->
            // Retry up to twice for error codes 14 and 22
            attempt < 2 && cause.let {
                it is ResourceException && (it.code == 14 || it.code == 22)
            }
        }
    }

    suspend fun <T> dataRetry(
        shouldRetry: ((Int) -> Boolean)? = null,
        fetchData: suspend () -> ApiResponse<T>
    ): T? {
        // With one retry there are at most two calls; a failure code 14 or 22 triggers the second.
        return retry({
            // The caller receives the response data, which for a failure accepted by shouldRetry
            // comes from that failed response.
            fetchData().also { response ->
                if (!response.isSuccess) {
                    if (shouldRetry?.invoke(response.code) != true) {
                        throw ResourceException(response.code, response.msg)
                    }
                }
            }
        }, 1).data
    }

    suspend fun <T> retry(
        fetchData: suspend () -> ApiResponse<T>,
        retries: Int
    ): ApiResponse<T> = try {
        fetchData()
    } catch (e: Exception) {
        // retries counts remaining repeats, so retries 1 allows at most two calls; any other
        // exception propagates unchanged.
        if (retries > 0 && e is ResourceException && (e.code == 14 || e.code == 22)) {
            retry(fetchData, retries - 1)
        } else {
            throw e
        }
    }
}
