package com.pelvidex.lighthouse.ui.register

import android.text.Editable
import android.text.TextWatcher
import app.binding.FragmentWechatBindMobileBinding

internal class MobileTextWatcher(private val binding: FragmentWechatBindMobileBinding) :
    TextWatcher {
    /**
     * Both buttons need a non-blank field with at least 11 non-whitespace characters. The verify
     * code is not checked here, so Next can enable while it is empty.
     * Get code stays off while its resend countdown runs (its tag is true).
     */
    override fun afterTextChanged(s: Editable?) {
        val mobile = binding.etLoginMobile.text?.count { ch -> !ch.isWhitespace() } ?: 0
        binding.btnGetCode.isEnabled = binding.btnGetCode.tag != true &&
            (s?.let { !s.isBlank() } ?: false) && mobile >= 11
        binding.btnNext.isEnabled =
            (s?.let { !s.isBlank() } ?: false) && mobile >= 11
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
