/*
 * Lets a host expose a RouterFactory through its routerFactory property.
 */
package app.inject.activity

/**
 * @see RouterFactory.Provider
 */
interface RouterFactoryHost {
	val routerFactory: RouterFactory
}
