/*
 * Collects the new mobile number. A TextWatcher on etNewMobile enables Next only after enough
 * non-whitespace characters are typed. The Next tap and the field's focus changes are delegated to
 * ClickDispatcher and SelectedStateFocusListener, both given the binding. ChangeMobileViewModel is
 * scoped to the activity, so this screen uses the same instance as other fragments of that
 * activity.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import app.base.BaseViewModel
import app.clicks.ClickDispatcher
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentChangeMobileChangeBinding
import com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel
import com.weltevik.lighthouse.hd.R
import app.camera.ViewModelHolder
import app.loadstate.ActionClickListener as NavigationClickListener
import app.login.SelectedStateFocusListener
import app.mine.inject.HiltChangeMobileChangeFragment

class ChangeMobileChangeFragment : HiltChangeMobileChangeFragment(R.layout.fragment_change_mobile_change),
    ViewModelHolder<BaseViewModel> {

    private val binding by FragmentBinding(FragmentChangeMobileChangeBinding::class.java)
    override val viewModel by activityViewModels<ChangeMobileViewModel>()

    override fun initObserver() {
    }

    override fun isCreateTeamScreen(): Boolean = true

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.titleBar.setNavigationOnClickListener(NavigationClickListener(this, 20))
        binding.etNewMobile.addTextChangedListener(object : TextWatcher {
            // For "123 4567 8901" the two spaces are skipped, leaving 11 characters, so Next turns
            // on. With only ten such characters it stays off, and a blank field always keeps it
            // off.
            override fun afterTextChanged(s: Editable?) {
                // Enabled once at least 11 non-whitespace characters are entered
                binding.btnNext.isEnabled = !s.isNullOrBlank()
                        && (binding.etNewMobile.text?.count { !it.isWhitespace() } ?: 0) >= 11
            }

            // Only afterTextChanged drives the button; these two callbacks exist because
            // TextWatcher requires them.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.btnNext.setOnClickListener(ClickDispatcher(binding, this, 6))
        binding.etNewMobile.onFocusChangeListener = SelectedStateFocusListener(binding, 2)
    }
}
