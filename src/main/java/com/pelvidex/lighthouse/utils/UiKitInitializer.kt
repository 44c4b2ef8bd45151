/*
 * Sets up app-wide UI libraries once at startup: builds a Coil ImageLoader that can decode
 * animated images and installs it as the global default, then registers the default refresh
 * initializer and header for every SmartRefreshLayout. It declares no dependencies, so
 * androidx.startup may run it without ordering constraints.
 */
package com.pelvidex.lighthouse.utils

import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import header.AppRefreshHeaderCreator
import refresh.AppRefreshInitializer

internal class UiKitInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val loader = ImageLoader.Builder(context)
            .components(ComponentRegistry.Builder().apply {
                // ImageDecoderDecoder needs API 28 (P) or newer, so older devices fall back to
                // GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) add(ImageDecoderDecoder.Factory()) else add(
                    GifDecoder.Factory()
                )
            }.build())
            .crossfade(100)
            .allowRgb565(true)
            .build()

        Coil.setImageLoader(loader)

        SmartRefreshLayout.setDefaultRefreshInitializer(AppRefreshInitializer)

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(AppRefreshHeaderCreator)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
