/*
 * Declares an empty Event subclass that differs from the other routes only by its type.
 */
package app.deeplink

class LinkRouteA: Event()
