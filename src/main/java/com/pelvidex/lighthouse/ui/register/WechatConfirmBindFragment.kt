/*
 * Confirmation step after the mobile screen. It shows a hint built from the nickname passed as a
 * navigation argument and attaches listeners to the back button, the policy checkbox and the bind
 * button. It also builds an agreement line whose two colored parts open the service agreement and
 * privacy pages in WebpageActivity. It shares the activity-scoped WechatRegisterViewModel with the
 * bind screen and registers no observers of its own.
 */
package com.pelvidex.lighthouse.ui.register

import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.camera.ViewModelHolder
import app.ui.click.ActionClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentWechatConfirmBindBinding
import com.pelvidex.lighthouse.ui.browser.WebpageActivity
import com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel
import com.weltevik.lighthouse.hd.R
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.di.register.ClickActionListener
import app.di.register.HiltWechatConfirmBindFragment
import app.di.register.WechatConfirmBindClickListener
import register.WechatConfirmBindFragmentArgs
import span.ColorClickableSpan
import android.text.method.LinkMovementMethod

class WechatConfirmBindFragment :
    HiltWechatConfirmBindFragment(R.layout.fragment_wechat_confirm_bind),
    ViewModelHolder<WechatRegisterViewModel> {

    private val binding by FragmentBinding(FragmentWechatConfirmBindBinding::class.java)

    /**
     * Built from the bundle that WechatBindMobileFragment sends, which holds mobile, tempToken and
     * nickname.
     */
    val args by navArgs<WechatConfirmBindFragmentArgs>()

    override val viewModel: WechatRegisterViewModel by activityViewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBind.setNavigationOnClickListener(ClickActionListener(this@WechatConfirmBindFragment, 0))

            // The formatted text is parsed as HTML in legacy mode, so any tags in it, including
            // any in the nickname, become styling instead of literal text.
            tvBindHint.text =
                HtmlCompat.fromHtml(
                    getString(R.string.format_wechat_confirm, args.nickname),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            ivAgreePolicy.setOnClickListener(WechatConfirmBindClickListener.instance)

            btnBindMobile.setOnClickListener(ActionClickListener(this, this@WechatConfirmBindFragment, 7))

            // Needed so that taps on the spans built below reach their click lambdas; without it
            // the text would only look colored.
            tvAgreePolicy.movementMethod = LinkMovementMethod.getInstance()
            // The parts read in this order: register_agree, agreement (colored, opens the service
            // page), and, policy (colored, opens the privacy page).
            tvAgreePolicy.text = buildSpannedString {
                val unColored = getString(R.string.register_agree)
                val colored = getString(R.string.agreement)
                val unColored2 = getString(R.string.and)
                val colored2 = getString(R.string.policy)

                // 第一个不着色的部分
                append(unColored)
                // 第一个着色的部分
                inSpans(ColorClickableSpan(R.color.main_color) {
                    val host = "https://web.example/".toHttpUrl().newBuilder()
                        .addPathSegment("serviceProtocol").build().toString()
                    // requireActivity() runs at tap time, so the fragment must still be attached
                    // when the span is clicked.
                    WebpageActivity.start(requireActivity(), host, getString(R.string.service_agreement))
                }) {
                    append(colored)
                }
                // 第二个不着色的部分
                append(unColored2)
                // 第二个着色部分
                inSpans(ColorClickableSpan(R.color.main_color) {
                    val host = "https://web.example/".toHttpUrl().newBuilder()
                        .addPathSegment("privacyProtocol").build().toString()
                    WebpageActivity.start(
                        requireActivity(),
                        host,
                        getString(R.string.service_privacy)
                    )
                }) {
                    append(colored2)
                }
            }
        }
    }

    /**
     * This screen observes nothing; its actions come only from the listeners set in onPrepareView.
     */
    override fun initObserver() {}
}
