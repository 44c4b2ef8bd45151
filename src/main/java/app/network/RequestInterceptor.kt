package app.network

import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored login token in the header "token". A 401 reply means the server refused the
 * token: the "go to login" event is posted and the reply is passed on.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            MMKV.defaultMMKV().decodeString("userToken")?.let { header("token", it) }
        }.build()
        val response = chain.proceed(request)
        if (response.code == 401) {
            EventBusCore.instance.postEvent(ConfigHolder::class.java.name, ConfigHolder(true), 0L)
        }
        return response
    }
}
