package network

/**
 * A child component that the application graph hands out a factory for; no screen injects
 * through it.
 */
interface RetrofitComponent {
    interface Factory {
        fun create(): RetrofitComponent
    }
}
