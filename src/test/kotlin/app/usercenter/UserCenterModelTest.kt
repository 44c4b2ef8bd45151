package app.usercenter

import app.di2.AppComponent
import com.pelvidex.lighthouse.entity.ApiResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appComponent
import testing.TestBackend

/** A request through the app's own UserCenterModel, as AppComponent builds it, to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UserCenterModelTest {
    private lateinit var model: UserCenterModel

    @Before
    fun setUp() {
        TestBackend.server
        val component = appComponent()
        model = component.provideApiService()
    }

    @Test
    fun sendCodeAnswersThroughTheEnvelope() = runBlocking {
        val phone = "13900000001"
        // login code (type 2) for an unregistered phone: 101001 passes through as a result
        val login: ApiResponse<Any> = model.sendMobileCodeFlow(phone, 2).first()
        assertEquals(101001, login.code)
        assertFalse(login.isSuccess)
        // register code (type 1): success, and the server has issued a code
        val register = model.sendMobileCodeFlow(phone, 1).first()
        assertTrue(register.isSuccess)
        assertNotNull(TestBackend.server.code(phone, 1))
    }
}
