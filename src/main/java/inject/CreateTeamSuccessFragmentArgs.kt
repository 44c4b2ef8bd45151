package inject

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of CreateTeamSuccessFragment: the new team's name, sent under "name".
 */
data class CreateTeamSuccessFragmentArgs(val teamName: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CreateTeamSuccessFragmentArgs(bundle.getString("name").orEmpty())
    }
}
