package inject

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of ChangePasswordFragment: the verified mobile and the temporary token from the code check.
 */
data class ChangePasswordFragmentArgs(val mobile: String?, val token: String?, val oldPassword: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ChangePasswordFragmentArgs(bundle.getString("mobile"), bundle.getString("token"), bundle.getString("oldPassword"))
    }
}
