/*
 * Binds the item view with DataBindingUtil at construction; the !! makes construction throw when
 * the layout has no binding.
 */
package app.ui.recycler

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<VB : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: VB = DataBindingUtil.bind(itemView)!!
}
