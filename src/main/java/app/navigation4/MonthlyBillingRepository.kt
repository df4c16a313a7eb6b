package app.navigation4

/**
 * Callback that an InitStateHolder state fires once it is ready; MainActivity passes method
 * references for its startup steps.
 */
fun interface MonthlyBillingRepository {
    fun onStateReady()
}
