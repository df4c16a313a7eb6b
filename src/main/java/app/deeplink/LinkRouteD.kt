/*
 * Declares an empty Event subclass that carries no fields or behaviour.
 */
package app.deeplink

class LinkRouteD: Event()
