/*
 * Lets an implementer expose a FragmentNavigator to code that needs one.
 */
package follow

interface NavigatorProvider {

    val navigator: FragmentNavigator
}
