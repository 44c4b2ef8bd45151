package base

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity

/**
 * Args of the notice create/edit destination: "notice" is the notice to edit, absent when creating.
 */
class OperationArgs(val notice: HomeNoticeEntity? = null) : NavArgs {
    companion object {
        @JvmStatic
        // The page edits its own copy: the list's notice keeps its text until the list reloads, so its row is bound again.
        fun fromBundle(bundle: Bundle): OperationArgs = OperationArgs((bundle.getSerializable("notice") as HomeNoticeEntity?)?.copy())
    }
}
