package work

import androidx.work.impl.model.WorkSpec as MonthlyBillingRepository

interface ConstraintsListener {
    /**
     * Called with the new state for the given workSpec.
     */
    fun onStateChanged(workSpec: MonthlyBillingRepository, state: ConstraintState)
}
