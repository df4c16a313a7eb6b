/*
 * Supplies a Context through requireContext, which throws IllegalStateException when the fragment
 * is not attached, and a StringResources built from the fragment.
 */
package app.di2

import android.content.Context
import androidx.fragment.app.Fragment
import app.inject.activity.StringResources

class FragmentModule(private val fragment: Fragment) {

    fun provideContext(): Context {
        return fragment.requireContext()
    }

    fun provideFragmentNavigator(): StringResources {
        return StringResources(fragment)
    }
}
