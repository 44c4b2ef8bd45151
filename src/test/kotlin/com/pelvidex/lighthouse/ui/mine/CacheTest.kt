/*
 * Checks the cache size shown in SystemGeneralActivity and the clean-cache flow. The test writes a
 * file into the cache folder and opens General from Settings through the started intent. It waits
 * until the size text matches the folder's real total, then confirms the sheet. It waits for a
 * zero size and checks that the file is gone and the success toast was shown. `awaitText` polls
 * against the wall clock because formatting can be slow.
 */
package com.pelvidex.lighthouse.ui.mine

import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import com.weltevik.lighthouse.hd.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.dialogs
import testing.logIn
import testing.settle
import testing.tap
import testing.withText

/** Settings -> general shows the cache size; confirming the sheet empties the cache folder and the size follows, with a "cache cleared" toast. */
@RunWith(RobolectricTestRunner::class)
class CacheTest {

    @Before
    fun setUp() {
        // Initialises the TestBackend object before the test runs.
        TestBackend.server
    }

    /** Settles until [view] shows [text] (the first size formatting loads ICU data, which takes a while). */
    private fun awaitText(view: TextView, text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (view.text.toString() != text && System.currentTimeMillis() < end) settle(100)
        // Asserting after the loop turns a timeout into a failure that shows the last text seen.
        assertEquals(text, view.text.toString())
    }

    @Test
    fun confirmingCleanEmptiesTheCacheAndTheSizeFollows() {
        logIn("13900003401")
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        // A 5000-byte file under `cacheDir/pics` makes sure the cache is not empty before the size
        // is read.
        val cached = File(settings.cacheDir, "pics/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(5000)) }
        settings.tap(R.id.btnGeneral)
        val general = Robolectric.buildActivity(SystemGeneralActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val size = general.findViewById<TextView>(R.id.tvCacheSize)
        // The expected text is computed from every file now in `cacheDir`, so files the app itself
        // cached are counted alongside the 5000 bytes.
        awaitText(size, Formatter.formatFileSize(general, general.cacheDir.walk().filter { it.isFile }.sumOf { it.length() }))
        general.tap(R.id.viewCleanCache)
        settle(500)
        // Exactly one dialog must be open; its button is found by the `clean_cache` text.
        dialogs(general.supportFragmentManager.fragments).single().dialog!!.window!!.decorView
            .withText(general.getString(R.string.clean_cache))!!.tap()
        // After cleaning, the label must show the formatting of 0 bytes.
        awaitText(size, Formatter.formatFileSize(general, 0))
        assertFalse(cached.exists())
        assertEquals(general.getString(R.string.clean_cache_successful), ShadowToast.getTextOfLatestToast())
    }
}
