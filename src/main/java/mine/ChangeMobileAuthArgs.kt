package mine

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of ChangeMobileAuthFragment: the new mobile, sent under "mobile".
 */
data class ChangeMobileAuthArgs(val phone: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ChangeMobileAuthArgs(bundle.getString("mobile").orEmpty())
    }
}
