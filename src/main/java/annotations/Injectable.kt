package annotations

/**
 * Marks a class or member that the hand-wired graph provides or reaches; it has no effect when the
 * program runs.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class Injectable
