/*
 * Inflates layoutResId against parent without attaching it, since RecyclerView adds the view
 * itself, then lets BindingViewHolder bind it.
 */
package app.ui.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class InflatedViewHolder<VB : ViewDataBinding, D : RecyclerDataBase>(val context: Context, parent: ViewGroup, layoutResId: Int) : BindingViewHolder<VB>(LayoutInflater.from(context).inflate(layoutResId, parent, false))
