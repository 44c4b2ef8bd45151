/*
 * Function object that builds a new OkHttpClient with a ten-second connect timeout on each call.
 */
package com.pelvidex.lighthouse.viewmodel

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal object HttpClientLazy : () -> OkHttpClient {
    override fun invoke(): OkHttpClient =
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build()
}
