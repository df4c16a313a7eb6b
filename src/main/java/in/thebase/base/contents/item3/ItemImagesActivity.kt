/*
 * Displays a list of item images in a fragment, titled with the item name. The start helper packs
 * the name and URL list into intent extras, and onCreate copies them into fields that the fragment
 * factory and toolbar setup then read. Screen views are logged on resume and again when a dialog
 * closes.
 */
package `in`.thebase.base.contents.item3

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.view.activity.BaseActivity
import java.util.ArrayList

class ItemImagesActivity : BaseActivity() {
    private var itemName: String = ""
    private val imageUrls: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)
        // Missing extras become an empty name and an empty list. The list is cleared first so it
        // holds only this intent's URLs.
        intent?.let {
            itemName = it.getStringExtra(EXTRA_ITEM_NAME).orEmpty()
            imageUrls.clear()
            imageUrls.addAll(it.getStringArrayListExtra(EXTRA_IMAGE_URLS).orEmpty())
        }
        // On recreation the framework restores the existing fragment, so a new one is added only
        // on a fresh start.
        if (savedInstanceState == null) {
            replaceFragment(ItemImagesFragment.newInstance(itemName, imageUrls))
        }
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleText(itemName)
    }

    override fun onResume() {
        super.onResume()
        // Analytics
        secondaryHelper.trackScreen("item_image_list")
    }

    override fun onDismiss(dialog: DialogInterface?) {
        secondaryHelper.trackScreen("item_image_list")
    }

    companion object {
        private const val EXTRA_ITEM_NAME: String = "extra_item_name"
        private const val EXTRA_IMAGE_URLS: String = "extra_image_urls"

        @JvmStatic
        fun start(activity: Activity, itemName: String, imageUrls: List<String>) {
            val intent = createIntent(activity, ItemImagesActivity::class.java).apply {
                putExtra(EXTRA_ITEM_NAME, itemName)
                // The extra needs an ArrayList, so whatever List was passed is copied into one.
                putStringArrayListExtra(EXTRA_IMAGE_URLS, ArrayList(imageUrls))
            }
            activity.startActivity(intent)
        }
    }
}
