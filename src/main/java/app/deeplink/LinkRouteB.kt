/*
 * Declares an empty Event subclass with no members of its own.
 */
package app.deeplink

class LinkRouteB: Event()
