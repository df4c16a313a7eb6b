/*
 * View holder that inflates view_favorite_folder_space into a SpaceBinding; with no bind method,
 * it only shows its layout.
 */
package app.viewholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.SpaceBinding

class FavoriteFolderSpaceViewHolder(context: Context, parent: ViewGroup?) :
        BaseViewHolder<SpaceBinding>(
                context, parent, R.layout.view_favorite_folder_space)
