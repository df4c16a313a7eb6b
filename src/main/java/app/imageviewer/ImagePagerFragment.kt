/*
 * Shows a full-screen, swipeable set of images with a page indicator and a back button. The name,
 * URLs and start page arrive as arguments from newInstance, or from saved state on recreation.
 * onCreateView binds the views and builds the pager, whose PhotoView pages are loaded with Glide.
 * Selecting a page moves the indicator, and a vertical fling on an image leaves the viewer through
 * the host's back press. View references are dropped in onDestroyView and the host reference in
 * onDetach.
 */
package app.imageviewer

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.glide.util.GlideHelper
import com.bumptech.glide.Priority
import com.github.chrisbanes.photoview.PhotoView
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity
import `in`.thebase.base.view.fragment.BaseFragment
import `in`.thebase.base.view.pager.ImageViewPager
import `in`.thebase.base.view.widget.scroll_navigate.ScrollNavigateView
import com.bumptech.glide.request.RequestOptions

open class ImagePagerFragment : BaseFragment() {

    /**
     * Set in onAttach and cleared in onDetach, so back requests made outside that window do
     * nothing.
     */
    private var activity: BaseActivity? = null

    private var viewPager: ViewPager? = null

    private var adapter: PagerAdapter? = null

    private var name: String? = null
    private var imageUrls: Array<String>? = null
    private var startIndex: Int = 0

    private var navigateView: ScrollNavigateView? = null

    private fun selectNavItem(num: Int) {
        navigateView?.selectAnimated(num)
    }

    private fun setPageCount(cnt: Int) {
        // A single image gets no indicator dots. Otherwise the page limit equals the count, so all
        // pages stay instantiated; for example, 5 images keep 5 pages on each side.
        if (cnt == 1) {
            navigateView?.clearItems()
        } else {
            viewPager?.offscreenPageLimit = cnt
            navigateView?.setData(cnt)
        }
    }

    private fun setupViews(rootView: View) {
        bindViews(rootView)
        setupPager()
    }

    private fun bindViews(rootView: View) {
        // The casts throw if the layout's views are not of these types.
        viewPager = rootView.findViewById<View>(R.id.view_pager) as ImageViewPager

        navigateView = rootView.findViewById<View>(R.id.scroll_nav) as ScrollNavigateView
        navigateView?.setDefaultColor(ContextCompat.getColor(requireContext(), R.color.nav_default_color2))

        val backButton = rootView.findViewById<View>(R.id.back)
        backButton.setOnClickListener {
            if (isFragmentUnavailable()) return@setOnClickListener
            activity?.onBackPressed()
        }
    }

    fun goBack2() {
        activity?.onBackPressed()
    }

    protected fun setupPager() {
        // With null or empty URLs, no adapter is set, so the pager stays blank and the indicator
        // is left unset.
        val ss = imageUrls ?: return
        if (ss.isEmpty()) return
        setPageCount(ss.size)
        adapter = ImagePagerAdapter(requireContext(), ss)
        viewPager?.adapter = adapter
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectNavItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // ViewPager clamps this index to the page range, so an out-of-range start opens the
        // nearest end page.
        viewPager?.currentItem = startIndex
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity, or this cast throws.
        activity = context as BaseActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the values come from the arguments, and on recreation they come from
        // the saved state under the same keys. startIndex is never updated on page changes, so a
        // restored fragment reopens at the original start page.
        if (savedInstanceState == null) {
            val args = arguments
            if (args != null) {
                name = args.getString("name")
                imageUrls = args.getStringArray("urls")
                startIndex = args.getInt("start", 0)
            }
        } else {
            name = savedInstanceState.getString("name")
            imageUrls = savedInstanceState.getStringArray("urls")
            startIndex = savedInstanceState.getInt("start")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_view_pager, container, false)
        setupViews(view)
        return view
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views past their lifetime. setupPager rebuilds them
        // when the view is created again.
        viewPager = null
        adapter = null
        navigateView = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("name", name)
        outState.putStringArray("urls", imageUrls)
        outState.putInt("start", startIndex)
    }

    /**
     * An inner class, so page gestures can call goBack2 on the enclosing fragment.
     */
    private inner class ImagePagerAdapter(
        private val context: Context,
        private val urls: Array<String>
    ) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return urls.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page is keyed by its own view, which instantiateItem returns and destroyItem
            // removes.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val view = PhotoView(container.context)
            view.setBackgroundColor(Color.BLACK)
            // If no request manager is returned, the page stays black with no image.
            GlideHelper.getRequestManager(context)
                ?.load(urls[position])
                ?.apply(RequestOptions().priority(Priority.HIGH))
                ?.into(view)
            // The image fills the page in both width and height.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A fling counts when it travels more than 50 px along an axis at more than 60 px/s on
            // that axis. For example, y from 400 to 300 at velocityY -900 gives 100 > 50 and 900 >
            // 60, which closes the viewer. Horizontal matches are consumed with no action.
            view.setOnSingleFlingListener { e1, e2, velocityX, velocityY ->
                if (e1.x - e2.x > 50 && Math.abs(velocityX) > 60) {
                    // left
                    return@setOnSingleFlingListener true
                }
                if (e2.x - e1.x > 50 && Math.abs(velocityX) > 60) {
                    // right
                    return@setOnSingleFlingListener true
                }
                if (e1.y - e2.y > 50 && Math.abs(velocityY) > 60) {
                    // up
                    goBack2()
                    return@setOnSingleFlingListener true
                }
                if (e2.y - e1.y > 50 && Math.abs(velocityY) > 60) {
                    // down
                    goBack2()
                    return@setOnSingleFlingListener true
                }
                // Flings under the thresholds are left unhandled.
                false
            }
            return view
        }
    }

    companion object {

        /**
         * These keys must match the ones read in onCreate and written in onSaveInstanceState.
         */
        fun newInstance(name: String?, imageUrls: Array<String>?, start: Int) : ImagePagerFragment {
            return ImagePagerFragment().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                    putStringArray("urls", imageUrls)
                    putInt("start", start)
                }
            }
        }
    }
}
