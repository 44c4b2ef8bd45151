/*
 * Collects a new password twice and submits it, along with the token from the navigation
 * arguments, to the activity-scoped ChangePasswordViewModel. Both text fields share one watcher
 * routine, so the confirm button is re-evaluated after any edit to either field. Each eye icon
 * toggles its own field between masked and plain text, using its selected state as the flag.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel
import com.weltevik.lighthouse.hd.R
import app.binding.FragmentChangePasswordBinding
import inject.ChangePasswordFragmentArgs
import app.mine.inject.HiltChangePasswordFragment

class ChangePasswordFragment :
    HiltChangePasswordFragment(R.layout.fragment_change_password), ViewModelHolder<ChangePasswordViewModel> {
    private val binding by FragmentBinding(FragmentChangePasswordBinding::class.java)
    private val args: ChangePasswordFragmentArgs by navArgs()
    override val viewModel: ChangePasswordViewModel by activityViewModels()
    
    /**
     * With with(binding) as an expression body, every binding view can be named directly inside
     * this block.
     */
    override fun onPrepareView(savedInstanceState: Bundle?) = with(binding) {
        titleToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Checking only in afterTextChanged runs once the edit is applied, so the field text read
        // inside is current.
        newPasswordEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
            
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
            ) {
            }
            
            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
            ) {
            }
        })
        // Selected means the password is shown in plain text; unselected masks it again.
        passwordVisibleIcon.setOnClickListener {
            it.isSelected = !it.isSelected
            newPasswordEdit.transformationMethod =
                if (it.isSelected) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
        }
        
        // Same check as the first field, so deleting text here can disable the button too.
        newPasswordAgainEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
            
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
            ) {
            }
            
            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
            ) {
            }
        })
        
        passwordAgainVisibleIcon.setOnClickListener {
            it.isSelected = !it.isSelected
            newPasswordAgainEdit.transformationMethod =
                if (it.isSelected) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
        }
        confirmButton.setOnClickListener {
            val newPassword = newPasswordEdit.text?.toString()
            val newPasswordAgain = newPasswordAgainEdit.text?.toString()
            // A missing token or empty text is sent as an empty string. This fragment does not
            // check that the two entries match; both are passed as typed.
            viewModel.applyAmendPassword(
                args.token ?: "", newPassword ?: "",
                newPasswordAgain ?: ""
            )
        }
        
    }
    
    override fun initObserver() {
    }
    
    fun isFullScreen(): Boolean = true
    
    // 两次输入的新密码都不为空时才能提交
    private fun updateSubmitEnabled() {
        val newPassword = binding.newPasswordEdit.text?.toString()
        val newPasswordAgain = binding.newPasswordAgainEdit.text?.toString()
        // Whitespace-only input counts as empty. For example, "abc" and "  " leave the button
        // disabled. Until either field changes, the button keeps the state set by the layout.
        val enable = !newPassword.isNullOrBlank() && !newPasswordAgain.isNullOrBlank()
        binding.confirmButton.isEnabled = enable
        
    }
    
}
