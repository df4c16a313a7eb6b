package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DimenUtils

/**
 * One margin between grid items and around the grid: each item gets half of it on every side and
 * the list half of it as padding.
 */
class GridSpacingDecoration private constructor(margin: Int) : RecyclerView.ItemDecoration() {

    companion object {

        /**
         * The margin is a dimension resource id, turned into pixels with the recycler's context.
         */
        @JvmStatic
        fun create(recycler: RecyclerView, margin: Int): GridSpacingDecoration {
            val decoration = GridSpacingDecoration(DimenUtils.getDimenPixelSize(recycler.context, margin))
            recycler.addItemDecoration(decoration)
            recycler.clipToPadding = false
            recycler.setPadding(decoration.halfMargin, decoration.halfMargin, decoration.halfMargin, decoration.halfMargin)
            return decoration
        }

        /**
         * As create, and the gutter (a dimension resource id) is the space createGutter puts below
         * the last row.
         */
        @JvmStatic
        fun create(recycler: RecyclerView, margin: Int, gutter: Int): GridSpacingDecoration {
            val decoration = create(recycler, margin)
            decoration.gutter = DimenUtils.getDimenPixelSize(recycler.context, gutter)
            return decoration
        }

        @JvmStatic
        fun attach(recycler: RecyclerView, margin: Int): GridSpacingDecoration = create(recycler, margin)

        // The same, under the other names the lists call it by.
        @JvmStatic
        fun addTo(recycler: RecyclerView, margin: Int): GridSpacingDecoration = create(recycler, margin)

        @JvmStatic
        fun of(recycler: RecyclerView, margin: Int): GridSpacingDecoration = create(recycler, margin)

        @JvmStatic
        fun apply(recycler: RecyclerView, margin: Int): GridSpacingDecoration = create(recycler, margin)

        @JvmStatic
        fun applyTo(recycler: RecyclerView, margin: Int): GridSpacingDecoration = create(recycler, margin)
    }

    private val halfMargin = margin / 2

    /** The full margin in pixels, the height that lists add below their last row. */
    val spacing = halfMargin * 2

    private var gutter = 0

    /** A decoration that leaves the gutter below the list's last item. */
    fun createGutter(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
                outRect.bottom = gutter
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager !is GridLayoutManager) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) { return }
        outRect.set(halfMargin, halfMargin, halfMargin, halfMargin)
    }
}
