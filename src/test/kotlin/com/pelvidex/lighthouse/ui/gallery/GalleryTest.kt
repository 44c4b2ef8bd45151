/*
 * Runs GalleryActivity under Robolectric against a fake MediaStore provider that setUp registers
 * before each test. The gallery helper starts the activity with a maxCount extra and waits until
 * the adapter holds all COUNT rows. The done helper then fires the toolbar's done action, and each
 * test reads the result from the activity's shadow. One test ticks three pictures with maxCount 2
 * and expects only the first two back, newest first, with content URIs. The other presses done
 * with nothing ticked and expects a toast and an open activity.
 */
package com.pelvidex.lighthouse.ui.gallery

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import android.view.View
import app.startup.Picture
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.settle
import testing.tap

/** GalleryActivity, as the applet bridge opens it, pages the MediaStore images and hands back up to maxCount of them. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    /** The device's MediaStore for this test: [COUNT] JPEG rows, newest first, paged by the query's limit and offset. */
    class Images : ContentProvider() {
        override fun onCreate() = true
        /**
         * Builds one page of ids, counting down from COUNT - offset and keeping at most limit of
         * them. With offset 20 and limit 10 the ids are 5 down to 1, so only five rows come back.
         * With null args the offset is 0 and the limit is COUNT, so all ids from 25 down to 1 come
         * back.
         */
        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
            val offset = args?.getInt(ContentResolver.QUERY_ARG_OFFSET) ?: 0
            val limit = args?.getInt(ContentResolver.QUERY_ARG_LIMIT) ?: COUNT
            return MatrixCursor(projection).apply {
                // Each column in the projection gets a value chosen by its name. For id 25, _ID is
                // 25, DISPLAY_NAME is IMG_25.jpg and SIZE is 1025. Any other column gets id *
                // 1000, which is 25000 here. The projection must not be null, because the !!
                // throws on null.
                for (id in (COUNT - offset downTo 1).take(limit)) addRow(projection!!.map {
                    when (it) { MediaStore.Images.Media._ID -> id.toLong(); MediaStore.Images.Media.DISPLAY_NAME -> "IMG_$id.jpg"
                        MediaStore.Images.Media.SIZE -> 1000L + id; else -> id * 1000L }
                })
            }
        }
        /**
         * The older query overload ignores selection and sort order and passes null args. Its
         * callers therefore always get all COUNT rows as a single page.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = query(uri, p, null, null)
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        // Registers Images under MediaStore.AUTHORITY, so queries for MediaStore URIs made through
        // the content resolver in this test are answered by the fake provider.
        Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY)
    }

    /**
     * Starts the gallery and lets it load pages. It settles 100 ms at a time until the adapter
     * reaches COUNT or 30 waits have passed. It returns the activity either way, so the caller's
     * itemCount assertion is what reports a load that never finished.
     */
    private fun gallery(maxCount: Int): GalleryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java).putExtra("maxCount", maxCount)
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().visible().get()
        var tries = 0
        while (activity.adapter.itemCount < COUNT && tries++ < 30) settle(100)
        return activity
    }

    /**
     * Runs the toolbar menu's done item as if the user had picked it. This is the only way either
     * test asks the gallery to return its selection.
     */
    private fun done(activity: GalleryActivity) =
        activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.titleGallery).menu.performIdentifierAction(R.id.done, 0)

    @Test
    fun pagesTheImagesAndReturnsAtMostMaxCountSelected() {
        val activity = gallery(2)
        assertEquals(COUNT, activity.adapter.itemCount)
        val grid = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvGallery)
        // Ticks three pictures while maxCount is 2, so the third tap is the one that must not make
        // it into the result.
        for (position in 0..2) {
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivCheck).tap()
            settle(100)
        }
        done(activity)
        settle(100)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableArrayListExtra<Picture>("data")!!
        // Rows come newest first, so positions 0 and 1 hold ids 25 and 24. The third tick at
        // position 2 (id 23) is absent from the result.
        assertEquals(listOf("IMG_$COUNT.jpg", "IMG_${COUNT - 1}.jpg"), picked.map { it.name })
        // The file URI is the external images URI with the row's _ID appended, which is 25 for the
        // first pick.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COUNT.toLong()), picked[0].fileUri)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun doneWithNothingSelectedAsksForAPicture() {
        val activity = gallery(1)
        done(activity)
        settle(100)
        // With no picture ticked, done only shows the please_select_picture toast and leaves the
        // gallery open.
        assertEquals(activity.getString(R.string.please_select_picture), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    private companion object {
        /**
         * Sets the number of rows the fake provider holds, which is also the item count the
         * gallery must reach once all pages are loaded.
         */
        const val COUNT = 25
    }
}
