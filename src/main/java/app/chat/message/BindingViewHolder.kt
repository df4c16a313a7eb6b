package app.chat.message

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.recycler.InflatedViewHolder
import app.ui.recycler.RecyclerDataBase

/**
 * A message-list row holder: the inflated layout's binding, filled from one row's data by bind.
 */
abstract class BindingViewHolder<VB : ViewDataBinding, D : RecyclerDataBase>(context: Context, parent: ViewGroup, layoutResId: Int)
    : InflatedViewHolder<VB, D>(context, parent, layoutResId) {

    abstract fun bind(data: D)
}
