/*
 * Shows a list of images in a ViewPager together with a ScrollNavigateView and an "n of N"
 * counter, and opens the full-screen viewer when an image is tapped. setImages fills the inner
 * adapter, a parallel urls array and the navigator, then jumps to page 0. onPageSelected moves the
 * navigator and rewrites the counter. The adapter is an inner class so its click handler can read
 * the controller's name and urls.
 */
package app.imagepager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.PagerAdapter
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.ui.activity.ImageViewPagerActivity
import `in`.thebase.base.view.widget.scroll_navigate.ScrollNavigateView
import ui.ViewItemInfoPagerImageBinding

/**
 * Keeps the pager, the scroll navigator and the image counter in step. It registers itself as the
 * pager's listener in init, and only onPageSelected reacts.
 */
class ImagePagerController(pane: View) : ViewPager.OnPageChangeListener {
    private val adapter: ImagePagerAdapter
    private val context: Context
    private val countText: TextView
    private var name: String? = null
    private val pager: ViewPager
    private val scrollNavigate: ScrollNavigateView
    /**
     * Holds one URL per adapter image in the same order; its size drives the counter and it is
     * passed whole to the viewer.
     */
    private var urls: Array<String?> = arrayOfNulls(0)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    init {
        val context = pane.context
        this.context = context
        val viewPager = pane.findViewById<View>(R.id.pager_item_image) as ViewPager
        this.pager = viewPager
        viewPager.addOnPageChangeListener(this)
        val imagePagerAdapter = ImagePagerAdapter(context)
        this.adapter = imagePagerAdapter
        viewPager.setAdapter(imagePagerAdapter)
        this.scrollNavigate = pane.findViewById<View>(R.id.scroll_nav) as ScrollNavigateView
        this.countText = pane.findViewById<View>(R.id.text_image_count) as TextView
    }

    /**
     * An empty list clears the navigator and pages and hides the counter, but leaves name and urls
     * holding the values from the previous call.
     */
    fun setImages(name: String, images: List<ImageUrlData>) {
        if (images.isEmpty()) {
            this.scrollNavigate.clearItems()
            this.adapter.images.clear()
            this.adapter.notifyDataSetChanged()
            this.countText.visibility = View.GONE
            return
        }
        this.scrollNavigate.setData(images.size)
        this.name = name
        val newUrls = arrayOfNulls<String>(images.size)
        this.urls = newUrls
        images.forEachIndexed { index, imageUrlData -> newUrls[index] = imageUrlData.url }
        this.countText.visibility = View.VISIBLE
        // The counter starts at "1 of N", and here it is shown even for a single image; only
        // onPageSelected hides it for sizes of 1 or less.
        this.countText.text = this.context.getString(R.string.item_image_count, 1, this.urls.size)
        this.adapter.images.clear()
        this.adapter.addImages(images)
        this.adapter.notifyDataSetChanged()
        this.pager.setCurrentItem(0, false)
    }

    override fun onPageSelected(position: Int) {
        this.scrollNavigate.selectAnimated(position)
        if (this.urls.size <= 1) {
            this.countText.visibility = View.GONE
            return
        }
        this.countText.visibility = View.VISIBLE
        // Positions are zero-based, so selecting position 1 of five images shows "2 of 5".
        this.countText.text = this.context.getString(R.string.item_image_count, Integer.valueOf(position + 1), Integer.valueOf(this.urls.size))
    }

    private inner class ImagePagerAdapter(private val context: Context) : PagerAdapter(), View.OnClickListener {
        val images = mutableListOf<ImageUrlData>()

        /**
         * The inflated root view from instantiateItem is itself the page key, and destroyItem removes that same view.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a
         * new list replaces the old pages.
         */
        override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The image view's tag carries its ImageUrlData, and openViewer reads it back to find
            // the start index.
            val binding = ViewItemInfoPagerImageBinding.inflate(LayoutInflater.from(context), container, false).apply {
                imageUrlData = this@ImagePagerAdapter.images[position]
                image.tag = imageUrlData
                image.setOnClickListener(this@ImagePagerAdapter)
            }
            container.addView(binding.getRoot())
            return binding.getRoot()
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View?)
        }

        override fun getCount(): Int {
            return this.images.size
        }

        override fun onClick(v: View) {
            if (v.id == R.id.img_item) {
                openViewer(v)
            }
        }

        private fun openViewer(view: View) {
            // Opens the viewer only when the clicked view carries ImageUrlData and the context is
            // an AppCompatActivity.
            if (view.tag == null || view.tag !is ImageUrlData) {
                return
            }
            val activity = this.context
            if (activity !is AppCompatActivity) {
                return
            }
            // Null URLs become empty strings, and the start index is the tagged item's position in
            // images, or -1 if it is absent.
            ImageViewPagerActivity.start(activity, this@ImagePagerController.name, this@ImagePagerController.urls.map { it.orEmpty() }.toTypedArray(), this.images.indexOf(view.tag as ImageUrlData))
        }

        fun addImages(images: Collection<ImageUrlData>) {
            this.images.addAll(images)
        }
    }
}
