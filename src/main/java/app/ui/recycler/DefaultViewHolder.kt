package app.ui.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The row RecyclerDataAdapter makes for a view type it has no holder for: an empty view.
 */
class DefaultViewHolder(context: Context, parent: ViewGroup) : RecyclerView.ViewHolder(View(context))
