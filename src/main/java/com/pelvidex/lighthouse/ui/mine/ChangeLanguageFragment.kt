/*
 * Shows the language list in a RecyclerView. The fragment's own SystemGeneralViewModel supplies
 * the languages, and each emitted list is handed to LanguageAdapter. Row actions go to a
 * ChangeLanguageAction built around this fragment.
 */
package com.pelvidex.lighthouse.ui.mine

import app.adapters.LanguageAdapter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentChangeLanguageBinding
import com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel
import com.weltevik.lighthouse.hd.R
import app.mine.inject.HiltChangeLanguageFragment

class ChangeLanguageFragment : HiltChangeLanguageFragment(R.layout.fragment_change_language),
    ViewModelHolder<SystemGeneralViewModel> {

    private val binding by FragmentBinding(FragmentChangeLanguageBinding::class.java)

    private val viewModelLazy = viewModels<SystemGeneralViewModel>()

    override val viewModel: SystemGeneralViewModel
        get() = viewModelLazy.value

    /**
     * The adapter is created on first use in onPrepareView, and that same instance later receives
     * lists in initObserver.
     */
    private val languageAdapter by lazy {
        LanguageAdapter(ChangeLanguageAction(this))
    }

    override fun isCreateTeamScreen(): Boolean = true

    override fun onPrepareView(savedInstanceState: Bundle?) {
        // Change animations are switched off so that rebinding a row does not cross-fade it. The
        // cast assumes the RecyclerView still uses a DefaultItemAnimator and throws otherwise.
        binding.run {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // Rows are separated by vertical-list dividers drawn in the BE3 color.
            val dividerDrawable = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.BE3))
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
                it.setDrawable(dividerDrawable)
            })
            recyclerView.adapter = languageAdapter
        }
    }

    override fun initObserver() {
        viewModel.languages.observeOnLifecycle { languageAdapter.submitList(it) }
    }
}
