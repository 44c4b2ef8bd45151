/*
 * Inflates the fragment_home_empty layout and attaches its view binding. onPrepareView only reads
 * that binding and sets nothing else up.
 */
package com.pelvidex.lighthouse.ui.home

import android.os.Bundle
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentHomeEmptyBinding
import com.weltevik.lighthouse.hd.R
import fragments.LayoutFragment

class HomeEmptyFragment : LayoutFragment(R.layout.fragment_home_empty) {

    private val binding by FragmentBinding(FragmentHomeEmptyBinding::class.java)

    override fun onPrepareView(savedInstanceState: Bundle?) {
        val binding = binding
    }

}
