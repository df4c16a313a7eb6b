package app.bnpl

import com.jaltavia.api.models.CvsPaymentList200Response

class RenretecRepository(
    private val renretecDataStore: RenretecDataStore,
    private val cvsDataStore: BnplDataStore
) {
    /**
     * @throws RuntimeException データがない場合
     */
    fun getRenretecData(billMonth: String) = renretecDataStore.getRenretecData(billMonth)

    /**
     * The result is not cached here. Pass it to saveRenretecData before getRenretecData can return it.
     */
    suspend fun fetchRenretecData(
        billMonth: String,
    ): CvsPaymentList200Response {
        return cvsDataStore.getCvsPaymentList(billMonth = billMonth)
    }

    fun saveRenretecData(billMonth: String, data: CvsPaymentList200Response) {
        renretecDataStore.putRenretecData(billMonth, data)
    }
}
