/*
 * Gives grid items in a RecyclerView even spacing. create converts two dimension values to pixels
 * through DimenUtils, builds the decoration, adds it to the list and pads the list. Each item gets
 * half the margin on every side, and the list gets the same halves as padding, so a gap between
 * two items and a gap at an edge both come to one full margin.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DimenUtils

class GridSpacingDecoration2 private constructor(
        sideMargin: Int,
        topAndBottomMargin: Int
) : RecyclerView.ItemDecoration() {

    companion object {

        fun create(
                recycler: RecyclerView,
                sideMargin: Int,
                topAndBottomMargin: Int
        ) : GridSpacingDecoration2 {
            val sideMarginInPixels = DimenUtils.getDimenPixelSize(recycler.context, sideMargin)
            val topAndBottomMarginInPixels = DimenUtils.getDimenPixelSize(recycler.context, topAndBottomMargin)
            val spacingDecoration = GridSpacingDecoration2(sideMarginInPixels, topAndBottomMarginInPixels)
            attach(recycler, spacingDecoration)
            return spacingDecoration
        }

        private fun attach(recycler: RecyclerView, decoration: GridSpacingDecoration2) {
            recycler.addItemDecoration(decoration)
            // With clipToPadding off, items scroll through the padding instead of being cut off at
            // its inner edge.
            recycler.clipToPadding = false
            // Half margins as padding, so the outer edges match the gaps between items
            recycler.setPadding(
                    decoration.sideHalfMargin,
                    decoration.topAndBottomHalfMargin,
                    decoration.sideHalfMargin,
                    decoration.topAndBottomHalfMargin
            )
        }
    }

    /**
     * Integer division drops odd pixels: a 15px margin gives 7px halves, so gaps become 14px.
     */
    val sideHalfMargin = sideMargin / 2
    private val topAndBottomHalfMargin = topAndBottomMargin / 2

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        // Layout managers other than GridLayoutManager get the base class's offsets, not the half
        // margins.
        if (parent.layoutManager !is GridLayoutManager) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, keeps outRect unchanged.
        if (position == RecyclerView.NO_POSITION) { return }
        outRect.set(sideHalfMargin, topAndBottomHalfMargin, sideHalfMargin, topAndBottomHalfMargin)
    }

}
