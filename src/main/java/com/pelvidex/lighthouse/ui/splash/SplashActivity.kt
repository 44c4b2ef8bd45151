/*
 * Drives app launch: it reads the launch intent, then either handles a scanned QR link, closes a
 * duplicate instance, or starts the view model's startup steps. Those steps emit states into the
 * flow collected in initObserver, which opens the login, identity or guide screens or shows the
 * privacy or update dialog. QR data can be parked in QrcodeParser.pending so that a restarted
 * SplashActivity can use it when no userId is stored. The layout is inflated lazily, and initView
 * reads binding to force it.
 */
package com.pelvidex.lighthouse.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.lifecycleScope
import app.binding.ActivitySplashBinding
import com.pelvidex.lighthouse.entity.splash.UpdateEntity
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.pelvidex.lighthouse.ui.operator.OperatorActivity
import com.pelvidex.lighthouse.viewmodel.SplashViewModel
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import app.ui.click.ActionClickListener
import app.camera.ViewModelHolder
import h5.QrcodeParser
import app.clicks.ClickHandler
import app.clicks.MessageDialogFragment
import android.view.View
import com.pelvidex.lighthouse.ui.browser.WebpageActivity
import span.ColorClickableSpan
import app.di.register.ClickActionListener
import app.coroutines.UpdateState
import app.state.LaunchState
import app.splash.inject.BaseSplashActivity

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity(), ViewModelHolder<SplashViewModel> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // 通过反射调用 inflate 加载布局并设置为内容视图
    private val binding by lazy {
        // The generated static inflate(LayoutInflater) is found by reflection and invoked with a
        // null receiver. setContentView runs inside the lazy block, so the layout is attached only
        // on the first read of binding.
        val inflated = ActivitySplashBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySplashBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * viewModels() scopes the SplashViewModel to this activity, so the same instance survives
     * configuration changes.
     */
    override val viewModel: SplashViewModel by viewModels()

    override fun handleLaunchIntent() {
        // Branches are tested in order, so a VIEW intent is handled even when this is not the task
        // root. A non-root instance with any other intent finishes without starting the steps.
        when {

            // 从二维码启动场景
            intent.action == Intent.ACTION_VIEW -> if (QrcodeParser.mode > 1) {
                // A null result means the URI was not recognised, and that case falls through to
                // relaunching the app's launcher intent.
                val qrcodeEntity = QrcodeParser.parse(intent.data)

                if (qrcodeEntity != null) {
                    val mmkv = MMKV.defaultMMKV()
                    // A missing key gives null, and isNullOrBlank then treats missing, empty and
                    // whitespace-only ids alike as not signed in.
                    val user = if (mmkv.containsKey("userId")) mmkv.decodeString("userId") else null

                    if (user.isNullOrBlank()) {
                        // 未登录，暂存二维码后重新启动本页面
                        QrcodeParser.pending = qrcodeEntity

                        // The parsed entity stays in QrcodeParser.pending, and a fresh
                        // SplashActivity is started with ACTION_VIEW but no data URI.
                        val splashIntent = Intent(this, SplashActivity::class.java)
                        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        startActivity(splashIntent.setAction(Intent.ACTION_VIEW))

                    } else {
                        // 已登录，直接跳转操作端页面
                        val operatorIntent = Intent(this, OperatorActivity::class.java)
                            .putExtra("data", qrcodeEntity)
                        // The entity travels as the "data" extra, so its type must be one that
                        // putExtra accepts, such as Parcelable or Serializable.
                        operatorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        startActivity(operatorIntent)
                    }
                } else {
                    startActivity(packageManager.getLaunchIntentForPackage(packageName))
                }

                // finish runs after every outcome of this branch, so this instance never calls
                // startStep.
                finish()

            } else {
                // 继续启动流程
                QrcodeParser.parse(intent.data)?.also {
                    // In this mode a recognised code is only stored as pending and normal startup
                    // continues. A missing or unrecognised URI is ignored.
                    QrcodeParser.pending = it
                }

                viewModel.startStep()
            }

            // 非任务栈根部时直接关闭
            !isTaskRoot -> finish()

            else -> viewModel.startStep()
        }
    }

    /**
     * Reading binding runs the lazy block, which inflates the layout and sets it as the content
     * view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 触发布局加载
        binding
    }

    /**
     * 展示协议政策弹窗
     */
    private fun showPolicyDialog() {
        val title = getString(R.string.warm_hint)
        // Each link is a ColorClickableSpan whose callback opens WebpageActivity with a fixed page
        // and a title. The surrounding text comes from string resources.
        val message = buildSpannedString {
            append(getString(R.string.splash_guide_first))

            inSpans(ColorClickableSpan(R.color.main_color) { WebpageActivity.start(this@SplashActivity, "https://h5.example/serviceProtocol", getString(R.string.service_agreement)) }) {
                append(getString(R.string.agreement))
            }
            append(getString(R.string.and))
            inSpans(ColorClickableSpan(R.color.main_color) { WebpageActivity.start(this@SplashActivity, "https://h5.example/privacyProtocol", getString(R.string.service_privacy)) }) {
                append(getString(R.string.policy))
            }
            append(getString(R.string.splash_guide_second))
        }
        val negativeText = getString(R.string.disagree)
        // Choosing disagree closes the splash screen without continuing startup.
        val negativeListener = View.OnClickListener { finish() }
        val positiveText = getString(R.string.agree_privacy)
        val positiveTextColor = R.color.main_color
        val positiveListener = ClickActionListener(this, 1)

        MessageDialogFragment().also {
            it.title = title
            it.message = message
            it.negativeText = negativeText
            it.negativeListener = negativeListener
            it.positiveText = positiveText
            it.positiveTextColor = positiveTextColor
            it.positiveListener = positiveListener
            it.dismissOnPositive = true
            it.dismissOnNegative = true
        }.show(supportFragmentManager, "tips")
    }

    /**
     * 展示版本更新弹窗
     */
    private fun showUpdateDialog(update: UpdateEntity) {
        val title = getString(R.string.update_version_title)
        val message = update.remark
        val positiveText = getString(R.string.update_now)
        val positiveTextColor = R.color.main_color
        // The dialog closes on the positive button only when updateType is 2. For example, with
        // updateType 1 it stays open after the button is tapped.
        val positiveDismiss = update.updateType == 2
        val positiveListener = ClickHandler(update, this, 9)
        val negativeText = getString(R.string.disagree)
        // The negative button always closes this dialog, whatever the update type.
        val negativeListener = ActionClickListener(update, this, 8)

        MessageDialogFragment().also {
            it.title = title
            it.message = message
            it.messageGravity = Gravity.CENTER
            it.positiveText = positiveText
            it.positiveTextColor = positiveTextColor
            it.dismissOnPositive = positiveDismiss
            it.positiveListener = positiveListener
            it.negativeText = negativeText
            it.negativeListener = negativeListener
            it.dismissOnNegative = true
        }.show(supportFragmentManager, "update")
    }

    override fun initObserver() {
        viewModel.apply {
            val splashFlow = splashState
            // launchWhenStarted pauses collection while the activity is below STARTED, so no
            // navigation or dialog is triggered while it is in the background.
            lifecycleScope.launchWhenStarted {
                splashFlow.collect {
                    when (it) {
                        is LaunchState.Navigate -> {
                            val authIntent = Intent(this@SplashActivity, LoginActivity::class.java)
                            authIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                            val replaceIntent = Intent(this@SplashActivity, IdentityActivity::class.java)
                            replaceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                            // startActivities builds a back stack with LoginActivity below
                            // IdentityActivity, so pressing back from the identity screen lands on
                            // login.
                            startActivities(arrayOf(authIntent, replaceIntent))

                            finish()
                        }

                        is UpdateState.UpdateIdle -> {
                            val guideIntent = Intent(this@SplashActivity, GuideActivity::class.java)
                            // CLEAR_TASK takes effect only together with NEW_TASK. It empties the
                            // current task, so back from the guide does not return here.
                            guideIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(guideIntent)

                            finish()
                        }

                        is UpdateState.NoPrivacyAgreed -> showPolicyDialog()

                        is UpdateState.UpdateLoading -> {
                            val loginIntent = Intent(this@SplashActivity, LoginActivity::class.java)
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(loginIntent)

                            finish()
                        }

                        is UpdateState.UpdateAvailable -> showUpdateDialog(it.data)
                    }
                }
            }
        }
    }
}
