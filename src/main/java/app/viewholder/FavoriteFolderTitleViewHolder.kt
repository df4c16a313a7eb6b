/*
 * View holder for a favorite folder title row: setTitle writes into the layout's text view and
 * does nothing while binding is null.
 */
package app.viewholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.AppTextViewBinding

class FavoriteFolderTitleViewHolder(context: Context, parent: ViewGroup?) :
        BaseViewHolder<AppTextViewBinding>(
                context, parent, R.layout.view_favorite_folder_title) {

    fun setTitle(title: String) {
        binding?.textView?.text = title
    }
}
