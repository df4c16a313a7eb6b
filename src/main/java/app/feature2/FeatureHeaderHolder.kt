/*
 * Binds a FeatureHeaderViewModel, possibly null, to the header layout and runs pending bindings at
 * once so the row draws current data.
 */
package app.feature2

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ListModelBinding

class FeatureHeaderHolder(context: Context, parent: ViewGroup) : 
    BaseViewHolder<ListModelBinding>(context, parent, R.layout.view_feature_header) {
    
    fun bind(viewModel: FeatureHeaderViewModel?) {
        binding?.model = viewModel
        binding?.executePendingBindings()
    }
}
