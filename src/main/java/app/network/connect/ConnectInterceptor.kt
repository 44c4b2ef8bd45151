/*
 * Opens the connection for a call and passes the request on. It first checks, under the call's
 * lock, that the call still expects exchanges and has no body open. Next it asks the exchange
 * finder for a healthy connection and a codec, and wraps them in an exchange stored on the call.
 * Then it marks both bodies open and proceeds with a copy of the chain that carries this exchange.
 */
package app.network.connect

import app.http.ConnectFailureException
import app.http.RequestChain
import app.http.RequestExchange
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Opens a connection to the target server and proceeds to the next interceptor. */
object ConnectInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RequestChain
        val call = realChain.call
        // A call that was released, or that still has a body open, is rejected before any
        // connection work starts.
        synchronized(call) {
            check(call.expectMoreExchanges) { "released" }
            check(!call.responseBodyOpen)
            check(!call.requestBodyOpen)
        }
        val exchangeFinder = call.exchangeFinder!!
        val client = call.client
        val codec = try {
            // The last flag is true for any method other than GET.
            exchangeFinder.findHealthyConnection(
                realChain.connectTimeoutMillis,
                realChain.readTimeoutMillis,
                realChain.writeTimeoutMillis,
                0,
                client.retryOnConnectionFailure,
                realChain.request.method != "GET"
            ).newCodec(client, realChain)
        } catch (e: ConnectFailureException) {
            // This failure already wraps a connect error, so only its inner cause is recorded and
            // it is rethrown unchanged.
            exchangeFinder.trackFailure(e.connectException)
            throw e
        } catch (e: IOException) {
            // Any other I/O error is recorded too, then wrapped so callers see a single failure
            // type.
            exchangeFinder.trackFailure(e)
            throw ConnectFailureException(e)
        }
        val exchange = RequestExchange(call, call.eventListener, exchangeFinder, codec)
        call.interceptorScopedExchange = exchange
        call.exchange = exchange
        // Once these flags are set, the checks at the top fail if this call tries to connect
        // again.
        synchronized(call) {
            call.requestBodyOpen = true
            call.responseBodyOpen = true
        }
        // Cancellation is checked only after the exchange is attached to the call.
        if (call.canceled) throw IOException("Canceled")
        val connectedChain = realChain.copy(exchange = exchange)
        return connectedChain.proceed(realChain.request)
    }
}
