/*
 * Callback that receives a WorkSpec together with its new constraint state.
 */
package work

import androidx.work.impl.model.WorkSpec

interface ConstraintsListener {
    fun onStateChanged(workSpec: WorkSpec, state: ConstraintState)
}
