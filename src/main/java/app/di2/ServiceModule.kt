/*
 * Memberless argument type for ActivityComponent.createServiceInjector; it holds no state.
 */
package app.di2

class ServiceModule {
}
