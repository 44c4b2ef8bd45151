package screen

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args of the notice detail destination: NoticeListFragment sends the notice id as "announcementId".
 */
class DetailFragmentArgs(val announcementId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailFragmentArgs = DetailFragmentArgs(bundle.getString("announcementId"))
    }
}
