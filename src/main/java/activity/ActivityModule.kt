/*
 * Holds one activity and returns it from getActivity, so it can be passed into
 * BriraRaComponent.plus.
 */
package activity

import androidx.appcompat.app.AppCompatActivity

class ActivityModule(private val activity: AppCompatActivity) {

    fun getActivity(): AppCompatActivity {
        return activity
    }
}
