/*
 * Enables Next only while the watched text is non-blank and the mobile field has at least 11
 * non-whitespace characters; it never touches Get code.
 */
package com.pelvidex.lighthouse.ui.register

import android.text.Editable
import android.text.TextWatcher
import app.binding.FragmentWechatBindMobileBinding

internal class VerifyCodeTextWatcher(private val binding: FragmentWechatBindMobileBinding) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Whitespace is not counted, so "123 4567 8901" counts as 11 and passes.
        val mobile = binding.etLoginMobile.text?.count { ch -> !ch.isWhitespace() } ?: 0
        binding.btnNext.isEnabled =
            (s?.let { !s.isBlank() } ?: false) && mobile >= 11
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
