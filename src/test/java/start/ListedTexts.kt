package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The texts a screen shows under [root]: its text views, and for each list every row its adapter
 * binds (rows below the fold included, as scrolling would bring them), not only the laid-out ones.
 */
fun listedTexts(root: View): List<String> = shownViews(root).filterIsInstance<TextView>().map { it.text.toString() }.toList()

/** Taps the row or control that shows [text] (its nearest ancestor with a click listener). */
fun clickText(root: View, text: String) {
    var v: View? = shownViews(root).filterIsInstance<TextView>().firstOrNull { it.text.contains(text) }
        ?: error("no view shows \"$text\" in ${listedTexts(root)}")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: error("nothing to tap around \"$text\"")).performClick()
}

private fun shownViews(root: View): Sequence<View> = sequence {
    yield(root)
    when (root) {
        is RecyclerView -> root.adapter?.let { yieldAll(rows(root, it)) }
        is ViewGroup -> for (i in 0 until root.childCount) yieldAll(shownViews(root.getChildAt(i)))
    }
}

@Suppress("UNCHECKED_CAST")
private fun rows(rv: RecyclerView, adapter: RecyclerView.Adapter<*>): Sequence<View> =
    (0 until adapter.itemCount).asSequence().flatMap { pos ->
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = a.createViewHolder(rv, a.getItemViewType(pos))
        a.bindViewHolder(holder, pos)
        // A data-binding row sets its texts on the next frame; a row made here gets them now.
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.executePendingBindings()
        shownViews(holder.itemView)
    }
