/*
 * Rebuilds the web-login screen's navigation arguments from a Bundle, which must hold one
 * QrcodeEntity under the key "qrcode". fromBundle checks that the key is present and reads the
 * value as a Parcelable or Serializable. A missing key or a null value throws
 * IllegalArgumentException.
 */
package app.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import java.io.Serializable

data class WebLoginFragmentArgs(
    val qrcode: QrcodeEntity
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebLoginFragmentArgs {
            // The Bundle gets this app's class loader before any read, so it can restore the app's
            // own QrcodeEntity class.
            bundle.classLoader = WebLoginFragmentArgs::class.java.classLoader
            val __qrcode: QrcodeEntity? = if (bundle.containsKey("qrcode")) {
                // This is a runtime type check: a QrcodeEntity that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException here.
                if (Parcelable::class.java.isAssignableFrom(QrcodeEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(QrcodeEntity::class.java)
                ) {
                    bundle.get("qrcode") as QrcodeEntity?
                } else {
                    throw UnsupportedOperationException(
                        QrcodeEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"qrcode\" is missing and does not have an android:defaultValue")
            }
            if (__qrcode == null) {
                throw IllegalArgumentException("Argument \"qrcode\" is marked as non-null but was passed a null value.")
            }
            return WebLoginFragmentArgs(__qrcode)
        }
    }
}
