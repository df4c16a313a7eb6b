package analytics

/**
 * A child component that the application graph hands out a factory for; no screen injects
 * through it.
 */
interface AnalyticsComponent {
    interface Factory {
        fun create(): AnalyticsComponent
    }
}
