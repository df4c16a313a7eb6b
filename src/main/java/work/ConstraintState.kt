/*
 * Result of a constraint check: either met, or not met with an integer reason.
 */
package work

sealed class ConstraintState {
    object Met : ConstraintState()
    data class ConstraintsNotMet(val reason: Int) : ConstraintState()
}
