package member

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.binding.ShareQrcodeDialogBinding
import app.clicks.ActionClickListener
import app.coroutines.ShareTeamCodeCoroutine
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.launch

/**
 * Bottom dialog for sharing the team: the join code as WeChat text, or the invite link. Shares the
 * host activity's AddMemberViewModel with the invite screens.
 */
class AddMemberFragment : DialogFragment(R.layout.dialog_share_qrcode) {

    private val binding by FragmentBinding(ShareQrcodeDialogBinding::class.java)

    val viewModel: AddMemberViewModel by activityViewModels()

    init {
        setStyle(0, R.style.Dialog_Bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnShareWechat.setOnClickListener {
            viewModel.viewModelScope.launch { ShareTeamCodeCoroutine(viewModel)() }
            dismiss()
        }
        binding.btnShareLink.setOnClickListener(app.loadstate.ActionClickListener(this, 16))
        binding.btnCancel.setOnClickListener(ActionClickListener(this, 16))
    }
}
