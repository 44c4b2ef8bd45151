/*
 * Holds the navigation arguments for a web page screen: a required url and an optional title, read
 * back from a Bundle.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebpageFragmentArgs(
    val url: String,
    val title: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebpageFragmentArgs {
            bundle.classLoader = WebpageFragmentArgs::class.java.classLoader
            val url: String? = if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present but holds null still reaches the check below and throws.
                bundle.getString("url")
            }
            return WebpageFragmentArgs(
                url ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value."),
                if (!bundle.containsKey("title")) null else bundle.getString("title")
            )
        }
    }
}
