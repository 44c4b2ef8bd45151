/*
 * Declares the operations of one request/response exchange over a connection: writing headers,
 * creating, flushing and finishing a request body, then reading response headers, content length
 * and body, plus cancellation. Each I/O operation may throw IOException.
 */
package app.http

import app.network.connect.i_2
import k9.h0_2
import k9.j0_2
import y8.c0_2
import java.io.IOException

interface RequestExchange {

    val connection: i_2

    fun cancel()

    @Throws(IOException::class)
    fun writeRequestHeaders(request: c0_2)

    @Throws(IOException::class)
    fun createRequestBody(request: c0_2, contentLength: Long): h0_2

    @Throws(IOException::class)
    fun flushSending()

    @Throws(IOException::class)
    fun finishSending()

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): y8.h0_2.a_2

    @Throws(IOException::class)
    fun readContentLength(response: y8.h0_2): Long

    @Throws(IOException::class)
    fun openResponseBody(response: y8.h0_2): j0_2
}
