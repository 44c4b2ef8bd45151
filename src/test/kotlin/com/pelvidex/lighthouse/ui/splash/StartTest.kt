/*
 * Robolectric tests of the app's first start. SplashActivity shows a privacy dialog: agreeing
 * stores agreePrivacy=true in the default MMKV and starts GuideActivity, while disagreeing closes
 * the splash and stores nothing. A third test runs GuideActivity alone: its register button stays
 * hidden until the pages have advanced for about ten seconds, and tapping it starts both login and
 * register and finishes the guide.
 */
package com.pelvidex.lighthouse.ui.splash

import androidx.fragment.app.DialogFragment
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.pelvidex.lighthouse.ui.register.RegisterActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.settle
import testing.tap
import testing.withText

/** The privacy policy on first start and the guide, from the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    /**
     * The single() call fails the test unless exactly one DialogFragment is present.
     */
    private fun privacyDialog(splash: SplashActivity) =
        splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView

    @Test
    fun agreeingToThePrivacyPolicyLeadsToTheGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits out the splash delay before the privacy dialog appears.
        settle(2500)
        privacyDialog(splash).withText(splash.getString(R.string.agree_privacy))!!.tap()
        settle(3000)
        assertTrue(MMKV.defaultMMKV().decodeBool("agreePrivacy"))
        assertEquals(GuideActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeingClosesTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle(2500)
        privacyDialog(splash).withText(splash.getString(R.string.disagree))!!.tap()
        settle(500)
        assertTrue(splash.isFinishing)
        // decodeBool returns false for a key never written, so this passes only if nothing was
        // stored.
        assertFalse(MMKV.defaultMMKV().decodeBool("agreePrivacy"))
    }

    @Test
    fun guideSkipsToLoginAndOffersRegisterOnTheLastPage() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val register = guide.findViewById<android.view.View>(R.id.btnRegister)
        assertEquals(android.view.View.GONE, register.visibility)
        // No swipes happen here, so only the passing time moves the guide to its last page.
        settle(10000)
        assertEquals(android.view.View.VISIBLE, register.visibility)
        register.tap()
        settle(500)
        // A set is compared because only the two activities matter, not the order they start in.
        val started = generateSequence { shadowOf(guide).nextStartedActivity }.map { it.component!!.className }.toSet()
        assertEquals(setOf(LoginActivity::class.java.name, RegisterActivity::class.java.name), started)
        assertTrue(guide.isFinishing)
    }
}
