/*
 * Exposes a handler factory with the same method signature as
 * HandlerFactory.HandlerFactoryProvider.
 */
package app.navigation2

public interface HandlerFactoryOwner {
    public fun getHandlerFactory(): HandlerFactory
}
