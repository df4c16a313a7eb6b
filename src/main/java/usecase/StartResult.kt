package usecase

/**
 * Outcome of a start (onboarding) step.
 */
sealed class StartResult {
    class Success(val shopIds: List<String>) : StartResult()
    object Failure : StartResult()
}
