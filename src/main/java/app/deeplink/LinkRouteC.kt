/*
 * Declares an empty Event subclass; only its type identifies it.
 */
package app.deeplink

class LinkRouteC: Event()
