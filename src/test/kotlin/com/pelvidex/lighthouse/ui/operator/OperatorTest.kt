/*
 * Robolectric tests of OperatorActivity, the screen that lets a logged-in user accept another
 * team's partner invite carried as a QrcodeEntity with a relationId. Each test registers accounts
 * on TestBackend, opens HomeActivity and waits so the current user is loaded, then opens the
 * invite, taps Agree and checks the outcome: a success toast and finish, or a tagged failure
 * dialog that keeps the screen open. One test instead follows a logged-out deep link, which the
 * splash parks in h5.QrcodeParser.pending until Home starts the invite screen after login.
 */
package com.pelvidex.lighthouse.ui.operator

import androidx.fragment.app.DialogFragment
import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import com.pelvidex.lighthouse.ui.home.HomeActivity
import testing.registerAndLogIn
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.settle
import testing.withText
import testing.tap

/** A partner invite for another team, accepted by a logged-in team member. */
@RunWith(RobolectricTestRunner::class)
class OperatorTest {

    @Before
    fun setUp() {
        // Reading the property initializes the TestBackend object before any activity talks to it.
        TestBackend.server
    }

    /**
     * Lets OperatorActivity.start build its own intent, then builds the activity from the intent
     * Robolectric recorded, so the test runs with exactly the extras start() puts in.
     */
    private fun operator(relationId: String): OperatorActivity {
        val app = RuntimeEnvironment.getApplication()
        OperatorActivity.start(app, QrcodeEntity(relationId = relationId))
        return Robolectric.buildActivity(OperatorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun agreeingJoinsTheInvitingTeamAndCloses() {
        // The returned value serves as the invite's relationId, so the invite names the host's
        // team; the guest signs up second and is the account that accepts.
        val host = registerAndLogIn("13900001501", "Host Works")
        registerAndLogIn("13900001502", "Guest Works")
        Robolectric.buildActivity(HomeActivity::class.java).setup() // loads the current user, as before any invite
        // Gives Home time to finish loading the user before the invite opens.
        settle(2500)
        val operator = operator(host)
        settle(1500)
        assertNotNull(operator.window.decorView.withText("Host Works"))
        operator.tap(R.id.btnAgree)
        settle(1500)
        assertEquals(operator.getString(R.string.join_successfully), ShadowToast.getTextOfLatestToast())
        assertTrue(operator.isFinishing)
    }

    @Test
    fun loggedOutDeepLinkIsKeptUntilHomeOpensTheInvite() {
        // The link carries qrCodeType=4 and relationId=100001 and arrives before anyone is logged
        // in.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/invite?qrCodeType=4&relationId=100001"))
        val splash = Robolectric.buildActivity(com.pelvidex.lighthouse.ui.splash.SplashActivity::class.java, link).setup().get()
        assertEquals("100001", h5.QrcodeParser.pending?.relationId)
        assertTrue(splash.isFinishing)
        registerAndLogIn("13900001504")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Drains every recorded start until nextStartedActivity returns null.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        // Exactly one of them must open OperatorActivity, and its "data" extra must carry the
        // parked relationId.
        assertEquals("100001", started.single { it.component?.className == OperatorActivity::class.java.name }
            .getParcelableExtra<QrcodeEntity>("data")!!.relationId)
    }

    @Test
    fun serverErrorShowsItsDialog() {
        // The user's own relationId makes the team invite itself, which the server rejects with
        // the message checked below.
        val own = registerAndLogIn("13900001503", "Lone Works")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle(2500)
        val operator = operator(own)
        settle(1000)
        operator.tap(R.id.btnAgree)
        settle(1500)
        val dialog = operator.supportFragmentManager.findFragmentByTag("failure") as DialogFragment
        assertNotNull(dialog.dialog!!.window!!.decorView.withText("A team can't be its own partner"))
        assertFalse(operator.isFinishing)
    }
}
