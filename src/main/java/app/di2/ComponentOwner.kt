/*
 * Lets an implementer expose its ActivityComponent to callers that need injection.
 */
package app.di2

interface ComponentOwner {
    fun getComponent(): app.di2.ActivityComponent
}
