/*
 * Holds the required "applet" navigation argument and rebuilds it from a Bundle, failing fast when
 * it is absent or null.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity
import java.io.Serializable

data class AppletFragmentArgs(
    val applet: MiniApplicationEntity
) : NavArgs {

    companion object {

        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppletFragmentArgs {
            // The Bundle's class loader is set to the app's own loader first, so the entity can be
            // unmarshalled from a parcel; without this, reading it could fail with a
            // class-not-found error.
            bundle.classLoader = AppletFragmentArgs::class.java.classLoader
            val applet: MiniApplicationEntity? = if (!bundle.containsKey("applet")) {
                throw IllegalArgumentException("Required argument \"applet\" is missing and does not have an android:defaultValue")
            } else {
                when {
                    // Both checks test the declared entity class, so the branch taken is fixed for
                    // a given build: either every read goes through bundle.get or every read
                    // throws.
                    Parcelable::class.java.isAssignableFrom(MiniApplicationEntity::class.java) ||
                            Serializable::class.java.isAssignableFrom(MiniApplicationEntity::class.java) ->
                        bundle.get("applet") as MiniApplicationEntity?

                    else -> throw UnsupportedOperationException(MiniApplicationEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // A present key whose value is null still fails here, so callers can rely on applet
            // never being null.
            return AppletFragmentArgs(
                applet ?: throw IllegalArgumentException("Argument \"applet\" is marked as non-null but was passed a null value."),
            )
        }
    }
}
