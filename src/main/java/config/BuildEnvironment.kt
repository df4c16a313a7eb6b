/*
 * Derives the debug flag as the inverse of the production flag.
 */
package config

class BuildEnvironment(private val envProduction: Boolean) {
    
    val isDebug: Boolean
        get() = !envProduction
}
