/*
 * Checks the language switch on SystemGeneralActivity. Tapping the option that is already current
 * opens no dialog. Choosing Chinese and confirming its dialog stores "zh" under the "language" key
 * and relabels the list. It also starts HomeActivity with FLAG_ACTIVITY_CLEAR_TASK. The "language"
 * key is removed before and after the test, so no other test starts in a saved language.
 */
package com.pelvidex.lighthouse.ui.mine

import android.content.Intent
import android.view.View
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.dialogs
import testing.logIn
import testing.settle
import testing.tap
import testing.withText

/** General -> language: choosing another language (after its dialog) saves it and the app restarts in it. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    @Before
    fun setUp() {
        TestBackend.server
        // The key is cleared first, so the list starts on its follow-system option.
        MMKV.defaultMMKV().removeValueForKey("language")
    }

    @After
    fun tearDown() {
        MMKV.defaultMMKV().removeValueForKey("language")
    }

    @Test
    fun choosingChineseSavesItAndTheAppRestartsInIt() {
        logIn("13900003501")
        val general = Robolectric.buildActivity(SystemGeneralActivity::class.java).setup().get()
        general.tap(R.id.viewLanguage)
        settle(1000)
        val screen = general.window.decorView
        // the current language (follow system) does nothing
        (screen.withText("Follow system (English)")!!.parent as View).tap()
        settle(300)
        assertTrue(dialogs(general.supportFragmentManager.fragments).isEmpty())
        (screen.withText("中文")!!.parent as View).tap()
        settle(500)
        dialogs(general.supportFragmentManager.fragments).single().dialog!!.window!!.decorView
            .withText(general.getString(R.string.confirm_change_language))!!.tap()
        settle(1000)
        // After confirming, both the saved value and the relabelled follow-system row show the new
        // language.
        assertEquals("zh", MMKV.defaultMMKV().decodeString("language"))
        assertNotNull(screen.withText("跟随系统（English）"))
        // nextStartedActivity is the restart; it must target HomeActivity and carry the clear-task
        // flag.
        val restart = shadowOf(general.application).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // HomeActivity is built from that same intent to check that the restarted screen shows
        // Chinese text.
        val home = Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
        settle(300)
        assertNotNull(home.window.decorView.withText("我的"))
    }
}
