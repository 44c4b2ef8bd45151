package base

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args of the notice member list: the read and unread counts shown on its two tabs.
 */
class MemberListArgs(val readCount: Int = 0, val unreadCount: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberListArgs = MemberListArgs(bundle.getInt("readCount"), bundle.getInt("unreadCount"))
    }
}
