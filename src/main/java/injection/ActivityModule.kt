/*
 * Module holding the activity it was built for.
 */
package injection

import androidx.appcompat.app.AppCompatActivity

class ActivityModule(private val activity: AppCompatActivity)
