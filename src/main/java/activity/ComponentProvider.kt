/*
 * Lets an implementer hand out its single BriraRaComponent through component().
 */
package activity

interface ComponentProvider {
    fun component(): BriraRaComponent
}
