package prefs

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pay session that API calls send survives a new store, as after an app restart.
 */
@RunWith(RobolectricTestRunner::class)
class PaySessionStoreTest {

    @Test
    fun theSessionIdIsKeptAcrossStores() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertFalse(PaySessionStore(context).isPaySessionIdSet)

        PaySessionStore(context).setPaySessionId("seed-session")

        val again = PaySessionStore(context)
        assertTrue(again.isPaySessionIdSet)
        assertEquals("seed-session", again.paySessionId)
    }
}
