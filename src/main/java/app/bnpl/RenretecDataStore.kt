/*
 * Keeps CVS payment lists in memory keyed by bill month; storing a month again replaces its entry,
 * and reading a month never stored throws.
 */
package app.bnpl

import com.jaltavia.api.models.CvsPaymentList200Response

class RenretecDataStore {
    private var renretecDataByMonth = mutableMapOf<String, CvsPaymentList200Response>()

    fun getRenretecData(billMonth: String): CvsPaymentList200Response {
        return renretecDataByMonth[billMonth] ?: throw RuntimeException("renretecData is null")
    }

    fun putRenretecData(billMonth: String, data: CvsPaymentList200Response) {
        renretecDataByMonth[billMonth] = data
    }
}
