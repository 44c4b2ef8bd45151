/*
 * Declares the native methods that a WebView page can call from script under the global name NAME.
 * Each method must carry @JavascriptInterface or the page cannot see it. Methods returning String
 * hand a value straight back to the calling script, while Unit methods give the page no result.
 * Most inputs arrive as nullable strings, several as JSON, and the JSONException in @Throws tells
 * Java callers that parsing those strings can fail. The WebView invokes these methods on its own
 * background thread, not the main thread, so implementations that touch views must switch threads
 * first.
 */
package app.callbacks

import android.webkit.JavascriptInterface
import org.json.JSONException

interface WebBridge {
    companion object {
        /** Name the pages call the bridge by: window.android.getH5Token() */
        const val NAME = "android"
    }
    @Throws(JSONException::class)
    @JavascriptInterface
    fun getMobileBrand(): String
    @JavascriptInterface
    fun getBluetoothList()
    @Throws(JSONException::class)
    @JavascriptInterface
    fun changeBluetooth(json: String?)
    @Throws(JSONException::class)
    @JavascriptInterface
    fun shareApp(json: String?)
    @JavascriptInterface
    fun openDeviceQrCode()
    @JavascriptInterface
    fun returnApp()
    @JavascriptInterface
    fun returnAppLogin()
    @Throws(JSONException::class)
    @JavascriptInterface
    fun playVideo(link: String?)
    @JavascriptInterface
    fun changeHeaderColor(color: String?)
    @JavascriptInterface
    fun changeBluetoothStatus(status: String)
    @JavascriptInterface
    fun changeAppDirection(direction: String?)
    @JavascriptInterface
    fun refreshAllBusinessStatus()
    @Throws(JSONException::class)
    @JavascriptInterface
    fun downloadToShare(link: String?)
    @Throws(JSONException::class)
    @JavascriptInterface
    fun downloadToLocal(link: String?)
    @JavascriptInterface
    fun getH5Version(): String
    @JavascriptInterface
    fun getH5Token(): String
    @JavascriptInterface
    fun getH5RelationId(): String
    @Throws(JSONException::class)
    @JavascriptInterface
    fun windowChange(flag: String?)
    @JavascriptInterface
    fun openAppQrCode()
    @JavascriptInterface
    fun openAppCamera()
    @JavascriptInterface
    fun cleanWebViewCache()
    @JavascriptInterface
    fun openBluetooth()
    @JavascriptInterface
    fun linkBluetooth(data: String?)
    @JavascriptInterface
    fun getBluetoothStatus(): String
    @JavascriptInterface
    fun openAppPhotos(photosConfig: String?)
    @JavascriptInterface
    fun saveBase64(img: String?)
    @JavascriptInterface
    fun shareBase64(img: String?)
}
