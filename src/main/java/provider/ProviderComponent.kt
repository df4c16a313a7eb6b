package provider

/**
 * A child component that the application graph hands out a factory for; no screen injects
 * through it.
 */
interface ProviderComponent {
    interface Factory {
        fun create(): ProviderComponent
    }
}
