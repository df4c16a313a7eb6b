package app.core

import android.content.Context
import android.content.Intent
import app.showkase.ShowkaseTarget
import com.airbnb.android.showkase.ui.ShowkaseBrowserActivity

/**
 * Intent that opens the Showkase browser on the given catalogue (debug menu).
 */
fun createShowkaseIntent(target: ShowkaseTarget, context: Context): Intent =
    ShowkaseBrowserActivity.getIntent(context, target.rootModuleCanonicalName)
