/*
 * Holds the mobile, temporary token and nickname handed to the WeChat bind-confirm screen.
 */
package register

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of WechatConfirmBindFragment.
 */
data class WechatConfirmBindFragmentArgs(val mobile: String?, val tempToken: String?, val nickname: String?) : NavArgs {
    companion object {
        /**
         * Keys absent from the Bundle stay null here instead of becoming empty strings.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            WechatConfirmBindFragmentArgs(bundle.getString("mobile"), bundle.getString("tempToken"), bundle.getString("nickname"))
    }
}
