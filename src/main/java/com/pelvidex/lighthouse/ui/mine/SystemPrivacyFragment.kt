/*
 * Sets up the privacy screen once its view is prepared. The toolbar's navigation icon and the
 * permission button each get a listener built from this fragment and a fixed integer code.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.clicks.ActionClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.SystemPrivacyBinding as FragmentSystemPrivacyBinding
import com.weltevik.lighthouse.hd.R
import app.ui.ViewClickListener

class SystemPrivacyFragment : BaseFragment(R.layout.fragment_system_privacy) {

    private val binding: FragmentSystemPrivacyBinding by FragmentBinding(FragmentSystemPrivacyBinding::class.java)

    /**
     * Lazy, so findNavController runs on first use, after the fragment is attached inside its
     * navigation host.
     */
    val navController: NavController by lazy { findNavController() }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 25))
        binding.permissionButton.setOnClickListener(ViewClickListener(this, 24))
    }
}
