package mine

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weltevik.lighthouse.hd.R

/**
 * Goes from the code check to the new-password page, carrying the mobile and the temporary token.
 */
data class LogoffCodeFlowTarget(val tempToken: String, val mobile: String) : NavDirections {
    override val actionId: Int get() = R.id.toNewPassword
    override val arguments: Bundle get() = Bundle().apply { putString("token", tempToken); putString("mobile", mobile) }
}
