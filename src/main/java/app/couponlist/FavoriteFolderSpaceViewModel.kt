/*
 * List row model that holds no data besides its fixed recycler id.
 */
package app.couponlist

import app.ui.recycler.ListItemModel
import `in`.thebase.base.R

class FavoriteFolderSpaceViewModel : ListItemModel(RECYCLER_ID, 3) {
    companion object {
        val RECYCLER_ID = R.id.recycler_favorite_folder_space
    }
}
