/*
 * Grid layout manager whose programmatic smooth scrolls use OneShotSmoothScroller; its only
 * constructor is the form taking XML attributes, used when a layout file names it.
 */
package `in`.thebase.base.follow

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.follow.shops.OneShotSmoothScroller

class TorsaLorItemGridLayoutManager : GridLayoutManager {
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // A new scroller bound to the given RecyclerView is built on every call; the state
        // argument is not read.
        val scroller: RecyclerView.SmoothScroller = OneShotSmoothScroller(recyclerView)
        scroller.setTargetPosition(position)
        startSmoothScroll(scroller)
    }
}
