/*
 * Runs a two-pane home screen: a left nav host whose pages are opened by the navigation rail's
 * tabs, and a right nav host that rests on an empty page until something is opened in it. Flows
 * from the view model's user-info repository move the right pane's start constraint, either
 * widening it over the left pane or taking the whole window, and update the avatar. initData loads
 * the protocol and opens any pending QR result, and initObserver shows the protocol-update dialog.
 * Back presses, key events and finish all check which pages the two panes show before acting, so
 * closing a page goes back instead of ending the activity. The first read of binding sets the
 * content view, so every view lookup goes through it.
 */
package com.pelvidex.lighthouse.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import kotlinx.coroutines.flow.flatMapConcat
import com.hjq.toast.ToastUtils
import app.binding.ActivityHomeBinding
import com.pelvidex.lighthouse.ui.browser.WebpageActivity
import com.pelvidex.lighthouse.ui.mine.UserInfoActivity
import com.pelvidex.lighthouse.ui.operator.OperatorActivity
import com.pelvidex.lighthouse.viewmodel.HomeViewModel
import app.home.inject.HomeActivityBase
import h5.QrcodeParser
import app.camera.ViewModelHolder
import app.clicks.ActionClickListener
import app.clicks.CommonDialogFragment
import app.debug.DebugDialogFragment as HomeHelper
import app.callbacks.JsBridgeFragment
import span.ColorClickableSpan
import com.weltevik.lighthouse.hd.R

class HomeActivity : HomeActivityBase(), ViewModelHolder<HomeViewModel> {
    /**
     * The first access inflates the layout and also calls setContentView, so the view is set
     * whenever binding is first touched.
     */
    // Named apart from getBinding() below, which hands the same binding to callers.
    @get:JvmName("homeBinding")
    private val binding by lazy {
        ActivityHomeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * The right pane's controller. shouldNavigateTo, dispatchKeyEvent, onBackPressed and finish
     * all read this pane, not the tab pane.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.secondContainer)
    }

    /**
     * Goes back one page in the left pane, where the rail's tabs open their pages. Enabled while
     * that pane shows a page that isn't a tab; added without an owner, so the right pane's and the
     * pages' own callbacks come first.
     */
    private val homeBack by lazy { onBackPressedDispatcher.addCallback(enabled = false) { findNavController(R.id.homeContainer).popBackStack() } }

    val helper by lazy { HomeHelper() }

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show it.
     */
    private var lastBackPressTime = 0L

    override val viewModel: HomeViewModel by viewModels()

    fun getBinding() = binding

    override fun initData() {
        viewModel.run {
            val repository = protocolRepository
            // Each protocol result is passed through handleProtocol in order, one inner flow at a
            // time. Failures stop at the empty onError, so only a success reaches
            // onProtocolLoaded.
            launchFlow(
                repository.flowRequest { repository.getProtocol() }.flatMapConcat {
                    handleProtocol(it)
                }.transformResource(),
                onError = {
                },
                onSuccess = {
                    onProtocolLoaded(it)
                }
            )
        }
        // A pending QR result opens the operator screen once. Clearing it afterwards means a later
        // initData finds nothing.
        QrcodeParser.pending?.let {
            OperatorActivity.start(this, it)
        }
        QrcodeParser.pending = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reading binding in the argument inflates the layout and sets it as content before the
        // lookup runs. The cast throws if the container holds no NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(binding.homeContainer.id) as NavHostFragment
        binding.navigationLayout.setupWithNavController(navHostFragment.navController)
        // A destination found in the rail's menu is a tab, and any other page enables homeBack.
        // For example, a page opened from a tab has no menu item, so findItem returns null and
        // homeBack turns on.
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ -> homeBack.isEnabled = binding.navigationLayout.menu.findItem(destination.id) == null }
        // Tapping the shown tab again goes back to it from the pages it opened.
        binding.navigationLayout.setOnItemReselectedListener { navHostFragment.navController.popBackStack(it.itemId, false) }
        // Back on its empty page, the right pane narrows again, so the left pane shows.
        (supportFragmentManager.findFragmentById(binding.secondContainer.id) as NavHostFragment).navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.homeEmptyFragment) viewModel.userInfoRepository.zoomed.value = false
        }
        binding.ivAvatar.setOnClickListener {
            startActivity(Intent(this, UserInfoActivity::class.java))
        }
        binding.btnDebug.setOnClickListener(ActionClickListener(this, 5))
    }

    /**
     * Returns false when the right pane already shows tab, so the caller does not navigate again.
     * Otherwise it clears the right pane down to its empty page, which is kept because inclusive
     * is false, and returns true. For example, with the right pane on webpageFragment and tab set
     * to appletFragment, the pane pops to homeEmptyFragment and the call returns true.
     */
    fun shouldNavigateTo(tab: Int): Boolean {
        return if (navController.currentDestination?.id == tab) {
            false
        } else {
            if (navController.currentBackStackEntry != null)
                navController.popBackStack(R.id.homeEmptyFragment, false)
            true
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // The back key takes the default path to onBackPressed and never reaches the bridge.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event)
        }
        if (when (navController.currentDestination?.id) {
                R.id.appletFragment -> true
                R.id.webpageFragment -> true
                else -> false
            }
        ) {
            // On applet and webpage destinations, keys go to the inner nav host's primary
            // fragment. They reach the bridge only while bluetoothScanning is true, because &&
            // skips handleKeyEvent otherwise.
            with(supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? JsBridgeFragment) {
                // as? gives null when the primary fragment is not a JsBridgeFragment, and then the
                // key is handled the default way.
                return if (this == null) super.dispatchKeyEvent(event)
                else (bluetoothScanning && viewModel.handleKeyEvent(event)) || super.dispatchKeyEvent(event)
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initObserver() {
        viewModel.run {
            // Each of these collectors runs only while the activity is at least started and is
            // suspended otherwise.
            lifecycleScope.launchWhenStarted {
                protocolUpdateFlow.collect { version ->
                    val builder = CommonDialogFragment.Builder()
                    builder.cancelable = false
                    builder.setTitle(getString(R.string.protocol_update_title))
                    builder.message = buildSpannedString {
                        append(getString(R.string.protocol_hint_first))
                        // Tapping either span, drawn in main_color, opens its agreement page in
                        // WebpageActivity.
                        inSpans(ColorClickableSpan(R.color.main_color) { WebpageActivity.start(this@HomeActivity, "https://h5.example/serviceProtocol", getString(R.string.service_agreement)) }) {
                            append(getString(R.string.agreement))
                        }
                        append(getString(R.string.and))
                        inSpans(ColorClickableSpan(R.color.main_color) { WebpageActivity.start(this@HomeActivity, "https://h5.example/privacyProtocol", getString(R.string.service_privacy)) }) {
                            append(getString(R.string.policy))
                        }
                        append(getString(R.string.protocol_hint_second))
                    }
                    builder.gravity = Gravity.NO_GRAVITY
                    // Disagree calls the overridden finish, so the activity closes only when
                    // neither pane shows a page. Otherwise it goes back one page.
                    builder.setLeftButton(getString(R.string.disagree)) {
                        finish()
                    }
                    builder.setRightButton(getString(R.string.agree), R.color.main_color) {
                        // The version from the emission that opened this dialog is the one agreed
                        // to.
                        agreeProtocol(version)
                    }
                    builder.build().show(supportFragmentManager, "protocolUpdate")
                }
            }
            lifecycleScope.launchWhenStarted {
                userInfoRepository.userInfoFlow.collect {
                    // Each new user info redraws the avatar from its avatar and nickname.
                    binding.ivAvatar.setAvatar(it.avatar, it.nickname)
                }
            }
            lifecycleScope.launchWhenStarted {
                userInfoRepository.containerExpanded.collect {
                    with((binding.secondContainer.layoutParams as ConstraintLayout.LayoutParams)) {
                        // The startToStart checks make a repeated value do nothing and leave full
                        // screen alone. In full screen startToStart is 0, so a false arriving then
                        // matches neither branch. Reassigning layoutParams makes the view lay out
                        // again.
                        if (it && startToStart == binding.guidelineEnd.id) {
                            startToStart = binding.guidelineStart.id
                            binding.secondContainer.layoutParams = this
                            binding.homeContainer.visibility = View.GONE
                        } else if (!it && startToStart == binding.guidelineStart.id) {
                            startToStart = binding.guidelineEnd.id
                            binding.secondContainer.layoutParams = this
                            binding.homeContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }
            lifecycleScope.launchWhenStarted {
                userInfoRepository.windowExpanded.collect {
                    with((binding.secondContainer.layoutParams as ConstraintLayout.LayoutParams)) {
                        // getWindowInsetsController can return null, hence the safe calls below.
                        val windowInsetsController =
                            ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))
                        // Full screen: the second container spans the parent and the status bar is hidden
                        if (it && startToStart == binding.guidelineEnd.id) {
                            startToStart = 0
                            binding.secondContainer.layoutParams = this
                            binding.homeContainer.visibility = View.GONE
                            binding.navigationLayout.visibility = View.GONE
                            windowInsetsController?.hide(WindowInsetsCompat.Type.statusBars())
                        } else if (!it && startToStart == 0) {
                            startToStart = binding.guidelineEnd.id
                            binding.secondContainer.layoutParams = this
                            binding.homeContainer.visibility = View.VISIBLE
                            binding.navigationLayout.visibility = View.VISIBLE
                            windowInsetsController?.show(WindowInsetsCompat.Type.statusBars())
                        }
                    }
                }
            }
        }
    }

    /**
     * Back is tried in order: a page in the right pane, then a non-tab page in the left pane, then
     * the press-twice-to-exit check.
     */
    override fun onBackPressed() {
        val entry = navController.currentBackStackEntry
        // Any right-pane page other than the empty one takes the press, and the dispatcher hands
        // it to its enabled callbacks.
        if (entry != null && entry.destination.id != R.id.homeEmptyFragment) {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        // homeBack is enabled only while the left pane shows a page that is not a tab.
        if (homeBack.isEnabled) {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        // For example, presses at 10000 and 11500 ms are 1500 apart, under 2000, so the second
        // press dispatches back, which can end the activity. Presses 2500 ms apart show the toast
        // again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime >= 2000) {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtils.show(getString(R.string.press_again_and_exit))
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /** A pane's page whose arrow finishes its own activity (written for that activity) goes back one page here. */
    override fun finish() = if (homeBack.isEnabled || navController.currentDestination.let { it != null && it.id != R.id.homeEmptyFragment }) onBackPressedDispatcher.onBackPressed() else super.finish()
}
