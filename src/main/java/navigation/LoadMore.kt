package navigation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore each time scrolling brings the list's last item into view (once per arrival, not
 * on every scroll step while it stays visible).
 */
fun RecyclerView.setOnLoadMoreListener(onLoadMore: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var atEnd = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val itemCount = layoutManager.itemCount
            val end = itemCount > 0 && layoutManager.findLastVisibleItemPosition() == itemCount - 1
            if (end && !atEnd) onLoadMore()
            atEnd = end
        }
    })
}
