package popup

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.favoritefolder2.FavoriteFolderSelectDialogFragment
import com.google.android.material.snackbar.Snackbar
import `in`.thebase.base.R
import `in`.thebase.base.view.viewdata.FavoriteFolderInputNameItemViewData

/**
 * Shown once an item has been added to the favourites: a snackbar saying so, whose action opens the
 * folder sheet that puts the item into a favourite folder.
 */
class ItemDetailNavigator(private val layoutInflater: LayoutInflater) {

    /**
     * The snackbar is shown over the container when one is given, otherwise over the view; with
     * neither nothing is shown.
     */
    fun show(view: View?, itemId: String, itemName: String, itemImageUrl: String?, container: View? = null) {
        val anchor = container ?: view ?: return
        val activity = findActivity(layoutInflater.context) ?: findActivity(anchor.context) ?: return
        Snackbar.make(anchor, R.string.item_detail_favorite_added, Snackbar.LENGTH_LONG)
            .setAction(R.string.item_detail_add_to_folder) {
                FavoriteFolderSelectDialogFragment
                    .newAddInstance(listOf(itemId), FavoriteFolderInputNameItemViewData(itemName, itemImageUrl))
                    .show(activity.supportFragmentManager, FavoriteFolderSelectDialogFragment::class.java.name)
            }
            .show()
    }

    private fun findActivity(context: Context?): FragmentActivity? = when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
