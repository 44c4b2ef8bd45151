/*
 * Builds a ShareContent from a JSON share description and emits it to the collector. The logo is
 * loaded at 100x100 from the img URL, with the memory cache off. When the URL is blank or the load
 * yields no drawable, a bitmap drawn from teamName is used instead. The chosen bitmap is then
 * turned into bytes by the model.
 */
package com.pelvidex.lighthouse.viewmodel

import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import app.startup.ShareContent

internal suspend fun FlowCollector<ShareContent>.shareLinkContinuation(
    json: JSONObject,
    model: BrowserViewModel,
) {
    val teamName = json.optString("teamName")
    val logoImg = json.optString("img")
    val logoBitmap = if (logoImg.isNullOrBlank()) {
        model.createNameBitmap(teamName)
    } else {
        val request = ImageRequest.Builder(model.getAppContext()).data(logoImg)
            .memoryCachePolicy(CachePolicy.DISABLED).allowRgb565(true)
            .size(100, 100).build()
        val loader = Coil.imageLoader(model.getAppContext())
        val result = loader.execute(request)
        result.drawable?.toBitmap() ?: model.createNameBitmap(teamName)
    }
    // optString falls back to the app name only when the key is absent; a present empty string
    // stays empty.
    val title = json.optString("name", model.getAppContext().getString(R.string.app_name))
    val description = json.optString("description", model.getAppContext().getString(R.string.app_name))
    val link = json.optString("link")
    val image = model.bitmapToByteArray(logoBitmap)
    emit(ShareContent(title, description, link, image))
}
