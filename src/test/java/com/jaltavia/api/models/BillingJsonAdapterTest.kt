/*
 * Parses a bill with Moshi's plain builder, with no adapter factories added. It checks the fields
 * that are present and that a missing payment date reads as null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(Billing::class.java)

    /**
     * Leaves out the optional keys, payment_date among them, so the adapter fills them with
     * defaults.
     */
    private val json = """
        {"bill_month":"2026-11","payment_method":"cvs_payment","status":"claim_confirmed",
         "is_arrears":false,"bill_amount_total":4980,"account_transfer_request_status":"unapplied"}
    """.trimIndent()

    @Test
    fun readsABillWithoutItsOptionalKeysTwice() {
        // The second read takes the cached defaults constructor.
        repeat(2) {
            val billing = adapter.fromJson(json)!!
            assertEquals("2026-11", billing.billMonth)
            assertEquals(Billing.Status.CLAIM_CONFIRMED, billing.status)
            assertEquals(4980, billing.billAmountTotal)
            assertNull(billing.paymentDate)
        }
    }
}
