/*
 * Shows a paged onboarding guide that advances itself every three seconds and leads to login or
 * registration. The pending auto-advance lives in autoSlideJob: it is started in initData,
 * cancelled when the user starts dragging, and restarted when the scroll state becomes anything
 * other than dragging or settling. A page-selection callback decides which controls show: skip on
 * the first three pages, and login and register from the fourth page on. The skip, login and
 * register actions each finish this activity after starting the next screen.
 */
package com.pelvidex.lighthouse.ui.splash

import adapter.GuideAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.binding.ActivityGuideBinding
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.pelvidex.lighthouse.ui.register.RegisterActivity
import app.ui.click.clicks
import app.ui.click.scrollStateFlow
import app.ui.click.throttleFirst
import ui.widget.IndicatorPageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 引导页面
 */
class GuideActivity : BaseActivity() {

    // Inflates the binding reflectively and sets it as the content view on first access
    private val binding by lazy {
        val binding = ActivityGuideBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGuideBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Holds the most recent auto-advance job; only the job stored here is cancelled when a drag
     * starts.
     */
    private var autoSlideJob: Job? = null

    override fun initData() {
        autoSlideJob = jump2NextPage()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.pager.adapter = GuideAdapter(this)

        // Settling is filtered out, so only dragging and the remaining states reach onEach. A drag
        // stops auto-advance, and any other state schedules a fresh one.
        binding.pager.scrollStateFlow()
            .filter { it != ViewPager2.SCROLL_STATE_SETTLING }
            .flowOn(Dispatchers.Default)
            .onEach { state ->
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        autoSlideJob?.cancel()
                    }

                    else -> {
                        autoSlideJob = jump2NextPage()
                    }
                }
            }.launchIn(lifecycleScope)

        binding.btnRegister.clicks()
            .throttleFirst(500)
            .onEach {
                val loginIntent = Intent(this, LoginActivity::class.java)
                val registerIntent = Intent(this, RegisterActivity::class.java)
                // Login is started beneath register, so going back from registration returns to
                // the login screen.
                startActivities(arrayOf(loginIntent, registerIntent))

                finish()
            }.launchIn(lifecycleScope)

        binding.btnLogin.clicks()
            .throttleFirst(500)
            .onEach {
                Intent(this, LoginActivity::class.java)
                    .let { startActivity(it) }

                finish()
            }.launchIn(lifecycleScope)

        binding.indicator.apply {
            // With no adapter the indicator is left unconfigured. The indicator's page listener is
            // registered only when there is at least one page.
            val adapter = binding.pager.adapter ?: return@apply
            count = adapter.itemCount
            if (count > 0) {
                binding.pager.registerOnPageChangeCallback(this.let { IndicatorPageListener(it) })
            }
        }
        binding.pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions 0 to 2 hide login and show skip; from position 3 on, login is shown
                // and skip hidden. Register copies login's visibility.
                binding.btnLogin.visibility = if (position < 3) View.GONE else View.VISIBLE
                binding.btnRegister.visibility = if (binding.btnLogin.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding.tvSkip.visibility = if (position < 3) View.VISIBLE else View.GONE
            }
        })
        binding.tvSkip.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    private fun jump2NextPage(): Job {
        // Each call runs one cycle: wait 3 s, then emit the next index once. For example, on page
        // 1 it emits 2, and onEach moves the pager to 2.
        return flow {
            delay(3000L)
            val currentItem = binding.pager.currentItem
            // With no adapter the count falls back to 0, so nothing is emitted and the pager stays
            // put.
            if (currentItem < (binding.pager.adapter?.itemCount ?: 0)) {
                emit(currentItem + 1)
            }
        }.flowOn(Dispatchers.Default)
            .onEach { binding.pager.currentItem = it }
            .launchIn(lifecycleScope)
    }
}
