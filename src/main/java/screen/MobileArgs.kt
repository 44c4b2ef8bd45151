package screen

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of RegisterVerifyFragment: the mobile the code was sent to.
 */
data class MobileArgs(val mobile: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MobileArgs(bundle.getString("mobile").orEmpty())
    }
}
