/*
 * Checks that binding a NoticeEntity to the notice detail layout fills its title, content and
 * unread-count views.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.pelvidex.lighthouse.entity.notice.NoticeEntity
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notice detail screen's layout, inflated through its data-binding class. */
@RunWith(RobolectricTestRunner::class)
class NoticeDetailBindingTest {

    @Test
    fun noticeFillsTheDetailTexts() {
        // Wrapped in the app theme so theme attributes used by the layout resolve.
        val binding = NoticeDetailBinding.inflate(LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Lighthouse)))
        binding.notice = NoticeEntity("Drill", "Fire drill at ten", "Ann", "2026-12-16", 3, 2)
        // Bindings are otherwise applied later; this applies them now so the texts can be read.
        binding.executePendingBindings()
        assertEquals("Drill", binding.announcementTitleText.text.toString())
        assertEquals("Fire drill at ten", binding.contentText.text.toString())
        // Expects format_unread filled with 2, the last value given to the entity.
        assertEquals(binding.root.resources.getString(R.string.format_unread, 2), binding.unreadCountText.text.toString())
    }
}
