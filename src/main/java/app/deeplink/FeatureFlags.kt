/*
 * Mutable flag shared by the whole process, false until some code sets it.
 */
package app.deeplink

object FeatureFlags {
    var isEnabled: Boolean = false
}
