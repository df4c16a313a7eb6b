/*
 * Exposes an ActivityComponent to whoever implements this provider.
 */
package injection

interface ComponentProvider {
    val component2: ActivityComponent
}
