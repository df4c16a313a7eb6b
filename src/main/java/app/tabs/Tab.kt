package app.tabs

import android.view.View

/**
 * One page of a tabbed screen: the view the pager shows, the title of its tab, a call when the page
 * comes to the front, and one to let go of its data.
 */
interface Tab {
    val root: View
    val title: String

    fun onShown()

    fun release()
}
