package app.deeplink

/*
 * Screens that react to the same pair of bus events import them under these names as well; each
 * pair is LinkRouteC and LinkRouteD, and every subscriber treats both alike.
 */
typealias RefreshEvent = LinkRouteC
typealias ReloadEvent = LinkRouteD
typealias RefreshRequested = LinkRouteC
typealias ReloadRequested = LinkRouteD
typealias CacheResetEvent = LinkRouteC
typealias DataResetEvent = LinkRouteD
typealias LinkRouteReset = LinkRouteC
typealias LinkRouteReload = LinkRouteD
