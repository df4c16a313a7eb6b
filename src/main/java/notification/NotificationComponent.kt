package notification

/**
 * A child component that the application graph hands out a factory for; no screen injects
 * through it.
 */
interface NotificationComponent {
    interface Factory {
        fun create(): NotificationComponent
    }
}
