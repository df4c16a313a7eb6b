/*
 * Declares a handler that performs injection into a HomeFragment.
 */
package app.navigation2

import app.home.HomeFragment

interface FragmentHandler {
    fun inject(fragment: HomeFragment)
}
