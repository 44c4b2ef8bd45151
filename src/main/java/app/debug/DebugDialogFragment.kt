package app.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.DebugDialogBinding
import app.clicks.ActionClickListener2

/**
 * HomeActivity's debug dialog: a URL typed into dialog_debug opens as a web page in the right pane
 * (ActionClickListener2 kind 6); cancel closes it.
 */
class DebugDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DebugDialogBinding.inflate(inflater, container, false)
        binding.btnConfirm.setOnClickListener(ActionClickListener2(binding, this, 6))
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
