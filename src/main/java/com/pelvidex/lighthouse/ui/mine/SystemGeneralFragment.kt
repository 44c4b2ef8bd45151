package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.SystemGeneralBinding as FragmentSystemGeneralBinding
import app.camera.ViewModelHolder
import app.clicks.BottomDialogFragment
import app.mine.inject.HiltSystemGeneralFragment
import androidx.navigation.fragment.findNavController
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel
import com.weltevik.lighthouse.hd.R

class SystemGeneralFragment : HiltSystemGeneralFragment(R.layout.fragment_system_general),
    ViewModelHolder<SystemGeneralViewModel> {

    val dataLazy by lazy {
        findNavController()
    }

    /**
     * Built on the first tap, when the fragment is attached and can read resources, then reused
     * for later taps.
     */
    val cleanCacheDialog by lazy {
        val builder = BottomDialogFragment.Builder()
        builder.addItem(R.string.confirm_to_clean_cache, resources.getDimension(R.dimen.px_28))

        // Only this item runs the cleaning. The item above has no action and serves as the prompt
        // text.
        builder.addItem(
            R.string.clean_cache,
            resources.getDimension(R.dimen.px_30),
            R.color.RF8,
        ) {
            viewModel.cleanSd()
        }
        builder.build()
    }

    private val binding by FragmentBinding(FragmentSystemGeneralBinding::class.java)

    override val viewModel by viewModels<SystemGeneralViewModel>()

    override fun onPrepareView(savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            cleanCacheView.setOnClickListener {
                cleanCacheDialog.show(parentFragmentManager, "cleanCache")
            }
            languageView.setOnClickListener {
                dataLazy.navigate(R.id.toChangeLanguage)
            }
        }
    }

    override fun initObserver() {
        viewModel.cacheSize.observeOnLifecycle {
            binding.cacheSizeText.text = it
        }
        viewModel.currentLanguage.observeOnLifecycle {
            // A null language leaves the label empty.
            binding.languageText.text = it?.displayName
        }
    }

    override fun isCreateTeamScreen(): Boolean {
        return true
    }

}
