/*
 * Routes the results of BaseBrowserActivity's launchers: a granted permission launches the scan,
 * capture or gallery screen, and a returned screen result goes to the page through callH5Function
 * or to the view model for upload, download or saving. Each class serves several launchers and its
 * kind picks the branch, so kind must match the launcher's contract: a Boolean for one permission,
 * a Map for several, an ActivityResult for a started screen. A mismatched pairing throws
 * ClassCastException at the cast. Denials and cancels mostly answer the page with null or the
 * "none" function.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.startup.Picture
import com.pelvidex.lighthouse.ui.camera.CaptureActivity
import com.pelvidex.lighthouse.ui.camera.ScanCodeActivity
import com.pelvidex.lighthouse.ui.gallery.GalleryActivity

/** Result callbacks of BaseBrowserActivity's launchers, one branch per launcher. */
class QrScanResultCallback<T>(private val activity: BaseBrowserActivity, private val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        // Kind 0 takes a permission Boolean and every other kind an ActivityResult; kinds above 1
        // upload the returned Picture list, or call "none" when there is none.
        when (kind) {
            0 -> if (result == true) activity.chooseFileLauncher.launch(Intent(activity, ScanCodeActivity::class.java).putExtra("data", false))
                 else activity.callH5Function("openAppQrCode", null)
            // Only a RESULT_OK reply with a "data" string calls openAppQrCode with text; a cancel,
            // an absent intent or an absent extra each send null instead.
            1 -> (result as ActivityResult).data?.takeIf { result.resultCode == Activity.RESULT_OK }
                ?.getStringExtra("data")?.let { activity.callH5Function("openAppQrCode", it) }
                ?: activity.callH5Function("openAppQrCode", null)
            else -> (result as ActivityResult).data?.takeIf { result.resultCode == Activity.RESULT_OK }
                ?.getParcelableArrayListExtra<Picture>("data")?.let { activity.viewModel.uploadImages(it) }
                ?: activity.callH5Function("none", null)
        }
    }
}

class ScanPermissionCallback<T>(private val activity: BaseBrowserActivity, private val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when {
            // A denial ends here with "none" before kind is looked at.
            result != true -> activity.callH5Function("none", null)
            kind == 0 -> activity.settingsLauncher.launch(Intent(activity, CaptureActivity::class.java))
            else -> activity.photoPickerLauncher.launch(Intent(activity, GalleryActivity::class.java).putExtra("maxCount", activity.photoCount))
        }
    }
}

class PermissionResultCallback<T>(private val activity: BaseBrowserActivity, private val kind: Int) : ActivityResultCallback<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> activity.onBluetoothLinkPermissionsResult(result as Map<String, Boolean>)
            1 -> {
                val url = activity.downloadUrl
                val fileName = activity.downloadFileName
                // Downloads only when permission was granted and both fields set earlier on the
                // activity are non-empty; a denial reports nothing to the page.
                if (result == true && !url.isNullOrEmpty() && !fileName.isNullOrEmpty()) activity.viewModel.downloadToLocal(url, fileName)
            }
            else -> activity.base64Data?.takeIf { result == true && it.isNotEmpty() }?.let { activity.viewModel.saveBase64(it) }
        }
    }
}

class CameraPermissionCallback<T>(private val activity: BaseBrowserActivity, private val kind: Int) : ActivityResultCallback<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: T) {
        val permissions = result as Map<String, Boolean>
        when (kind) {
            0 -> activity.onBluetoothEnablePermissionsResult(permissions)
            // containsValue(false) is false for an empty map, so an empty result launches capture
            // too.
            1 -> if (!permissions.containsValue(false)) activity.settingsLauncher.launch(Intent(activity, CaptureActivity::class.java))
                 else activity.callH5Function("none", null)
            else -> activity.onScanPermissionsResult(permissions)
        }
    }
}

class ScanResultCallback<T>(private val activity: BaseBrowserActivity, private val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        val activityResult = result as ActivityResult
        if (kind == 0) {
            // setBluetoothEnable gets true only for RESULT_OK; the reply intent is not read.
            activity.setBluetoothEnable(activityResult.resultCode == Activity.RESULT_OK)
            return
        }
        // The single Picture is wrapped in a one-item list so it shares the upload call of the
        // gallery result.
        activityResult.data?.takeIf { activityResult.resultCode == Activity.RESULT_OK }
            ?.getParcelableExtra<Picture>("data")?.let { activity.viewModel.uploadImages(listOf(it)) }
            ?: activity.callH5Function("none", null)
    }
}

/** Releases the player once its sound has played. */
class ReleaseOnCompletionListener(private val player: MediaPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        // Releases the player given to the constructor, whichever mp the callback receives.
        player.release()
    }
}
