package work

import model.MonthlyBillingRepository

interface ConstraintsListener {
    /**
     * Called with the new state for the given workSpec.
     */
    fun onStateChanged(workSpec: MonthlyBillingRepository, state: ConstraintState)
}
