package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper and its clock for [ms] of real time, so background requests can answer. */
fun settle(ms: Long = 1500) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Taps [this] as a finger does: fails when it isn't shown or has no size, since a user couldn't see it. */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("${if (id > 0) resources.getResourceEntryName(id) else this} isn't shown", isShown && width > 0 && height > 0)
    performClick()
}

/** Taps [activity]'s view [id] as a finger does. */
fun android.app.Activity.tap(id: Int) = findViewById<View>(id).tap()

/** The shown view under [root] whose text is [text]. */
fun View.withText(text: CharSequence): View? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text.toString() -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Every DialogFragment among [fragments] and, depth first, their child fragments. */
fun dialogs(fragments: List<Fragment>): List<DialogFragment> =
    fragments.filterIsInstance<DialogFragment>() + fragments.flatMap { dialogs(it.childFragmentManager.fragments) }
