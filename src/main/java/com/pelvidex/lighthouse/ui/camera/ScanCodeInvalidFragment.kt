/*
 * Shows a screen for a code that could not be used, with the light status bar style turned off.
 * Its back button finishes the whole host activity rather than popping this destination.
 */
package com.pelvidex.lighthouse.ui.camera

import android.os.Bundle
import app.base.BaseFragment
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentScanCodeInvalidBinding
import com.weltevik.lighthouse.hd.R

class ScanCodeInvalidFragment : BaseFragment(R.layout.fragment_scan_code_invalid) {

    private val binding by FragmentBinding(FragmentScanCodeInvalidBinding::class.java)

    override fun onPrepareView(savedInstanceState: Bundle?) {
        with(binding){
            root.setFitsSystemWindows(false)

            setLightStatusBar(false)
            btnBack.setOnClickListener {
                requireActivity().finish()
            }
        }
    }
}
