/*
 * Shows an array of image URLs in an ImagePagerFragment, on a screen opened through
 * ImageViewPagerLauncher.start. The title, URL array and start index travel as intent extras, are
 * copied into fields in onCreate, and feed both the fragment and the toolbar title. Screen
 * tracking is sent under the same name on every resume and on every onDismiss call.
 */
package `in`.thebase.base.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.imageviewer.ImagePagerFragment
import app.notify.ToolbarController
import `in`.thebase.base.view.activity.BaseActivity

/**
 * 画像をページャーで表示するActivity
 */
class ImageViewPagerActivity : BaseActivity() {

    companion object ImageViewPagerLauncher {
        /**
         * The keys "name", "urls" and "start" must match those read in onCreate; a null name
         * becomes a null toolbar title.
         */
        fun start(context: Context, name: String?, imageUrls: Array<String>, start: Int) {
            context.startActivity(Intent(context, ImageViewPagerActivity::class.java).apply {
                putExtra("name", name)
                putExtra("urls", imageUrls)
                putExtra("start", start)
            })
        }
    }

    private var imageName: String? = null

    private var imageUrls: Array<String>? = null

    private var startIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseLayoutRes)

        // インテントからパラメータを取り出す
        intent.extras?.apply {
            // Without extras the fields keep null, null and 0, and a missing "start" also reads as
            // 0.
            imageName = getString("name")
            imageUrls = getStringArray("urls")
            startIndex = getInt("start")
        }

        // Runs only on first creation, so a recreated activity does not replace the fragment the
        // system restores.
        if (savedInstanceState == null) {
            // フラグメントを追加する
            replaceFragment(ImagePagerFragment.newInstance(imageName, imageUrls, startIndex))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("item_image_viewer")
    }

    override fun onResume() {
        secondaryHelper.trackScreen("item_image_viewer")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("name", imageName)
        outState.putStringArray("urls", imageUrls)
        outState.putInt("start", startIndex)
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)

        setBackButtonVisible(true)
        toolbarManager.apply {
            setTitleText(imageName)
            setToolbarVisible(true)
        }
    }
}
