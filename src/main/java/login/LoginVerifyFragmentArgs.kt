package login

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of LoginVerifyFragment: the mobile the code was sent to.
 */
data class LoginVerifyFragmentArgs(@JvmField val mobile: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LoginVerifyFragmentArgs(bundle.getString("mobile").orEmpty())
    }
}
