/*
 * Wraps one AppCompatActivity so it can be passed to ActivityComponent.createActivityInjector.
 */
package app.di2

import androidx.appcompat.app.AppCompatActivity

class ActivityHolder(private val activity: AppCompatActivity) {

    fun getActivity(): AppCompatActivity {
        return activity
    }
}
