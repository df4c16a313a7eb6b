package itemdetail

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.favoritefolder2.FavoriteFolderSelectDialogFragment
import com.google.android.material.snackbar.Snackbar
import `in`.thebase.base.R
import `in`.thebase.base.view.viewdata.FavoriteFolderInputNameItemViewData

/**
 * What a list screen does once an item is favourited: a snackbar on the screen's root saying so,
 * whose action「リストに追加」opens the folder sheet for that item (as the Home tab does). The
 * snackbar sits above menuView when one is given.
 */
class ItemDetailNavigator(private val context: Context?) {

    fun open(rootView: View?, itemId: String, itemName: String, itemImageUrl: String?, menuView: View? = null) {
        val root = rootView ?: return
        val snackbar = Snackbar.make(root, R.string.do_favorite, Snackbar.LENGTH_LONG)
        (context as? FragmentActivity)?.let { activity ->
            snackbar.setAction(R.string.add_to_list) {
                FavoriteFolderSelectDialogFragment
                    .newAddInstance(listOf(itemId), FavoriteFolderInputNameItemViewData(itemName, itemImageUrl))
                    .show(activity.supportFragmentManager, FavoriteFolderSelectDialogFragment::class.java.name)
            }
        }
        menuView?.let { snackbar.anchorView = it }
        snackbar.show()
    }

    fun navigate(rootView: View?, itemId: String, itemName: String, itemImageUrl: String?, menuView: View? = null) =
        open(rootView, itemId, itemName, itemImageUrl, menuView)
}
