/*
 * Activity-level component that builds a FragmentInjector from an ActivityModule.
 */
package injection

interface ActivityComponent {
    fun createInjector(module: ActivityModule): FragmentInjector

    interface Factory {
        fun build(): ActivityComponent
    }
}
