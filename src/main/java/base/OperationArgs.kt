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
        fun fromBundle(bundle: Bundle): OperationArgs = OperationArgs(bundle.getSerializable("notice") as HomeNoticeEntity?)
    }
}
