/*
 * Builds a fragment handler from an activity holder; a nested provider supplies the factory.
 */
package app.navigation2

interface HandlerFactory {
    fun createHandler(module: ActivityHolder): FragmentHandler

    interface HandlerFactoryProvider {
        fun getHandlerFactory(): HandlerFactory
    }
}
