/*
 * Shows an item's images in a grid and opens a full-screen pager at whichever image is tapped.
 * onCreate injects dependencies and copies the item name and URL list out of the arguments that
 * newInstance packed. onCreateView inflates the binding and builds the grid controller. Each
 * onStart rebuilds one SquareImageViewModel per URL and replaces the adapter's contents. Each
 * model's selectedIndex is observed with the fragment as lifecycle owner, and a change launches
 * ImageViewPagerActivity at that model's position. onDestroyView disposes the injected view model
 * and drops the controller and binding, so a later submitItems finds no controller and does
 * nothing.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.core.FragmentContext
import app.decoration.GridSpacingDecoration
import app.deeplink.EmptyUtils
import app.navigation.AppNavigator
import app.belrenix.SquareRoundImagesViewHolder
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.GridRecyclerController
import app.ui.recycler.ObservableAdapter
import app.couponlist.SquareImageViewModel
import `in`.thebase.base.R
import `in`.thebase.base.ui.activity.ImageViewPagerActivity
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import app.item.ShippingObservable
import ui.ItemImagesBinding

class ItemImagesFragment : BaseFragment() {

    private var itemName: String? = null
    /**
     * Filled once in onCreate and then only read, by both the grid builder and the viewer launch,
     * so a grid index always maps to the same URL in the pager.
     */
    private val imageUrls: ArrayList<String> = ArrayList()

    /**
     * Null outside the view's lifetime; createAdapter returns early when it is null.
     */
    private var binding: ItemImagesBinding? = null

    @Inject
    lateinit var viewModel: ShippingObservable

    @Inject
    lateinit var imageLoader: AppNavigator

    /**
     * Set in createAdapter just before adapter, so a non-null adapter implies this is set, which
     * the !! in submitItems relies on.
     */
    private var gridDecoration: GridSpacingDecoration? = null
    private var adapter: GridRecyclerController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView binds viewModel, because the lateinit fields are unset
        // until injection.
        component.injectItem3Fragment(this)

        injectTo(ItemImagesFragment::class.java)

        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        logger = FragmentContext(
            activity as AppCompatActivity,
            ItemImagesFragment::class.java
        )

        val bundle = arguments
        if (bundle != null) {
            itemName = bundle.getString(EXTRA_ITEM_NAME)

            // Clearing first keeps the list equal to the argument list instead of appending to
            // earlier contents; a missing list leaves it empty.
            imageUrls.clear()
            val urls = bundle.getStringArrayList(EXTRA_IMAGE_URLS)
            if (urls != null) {
                imageUrls.addAll(urls)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemImagesBinding.inflate(inflater, container, false)
        binding?.setViewModel(viewModel)

        initRecyclerView()

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the viewer rebuilds the grid from imageUrls.
        buildImageItems()
    }

    override fun onDetach() {
        logger = null
        super.onDetach()
    }

    override fun onDestroyView() {
        viewModel.dispose()
        adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun buildImageItems() {
        if (isFragmentUnavailable) {
            return
        }

        val items = arrayListOf<SquareImageViewModel>()
        imageUrls.forEachIndexed { index, url ->
            items.add(SquareImageViewModel(index, url).apply {
                // The emitted value is ignored and only this model's captured index is passed on,
                // e.g. tapping the third image opens the viewer at position 2.
                selectedIndex.observe(
                    this@ItemImagesFragment,
                    {
                        onImageClick(index, it)
                    }
                )
            })
        }

        submitItems(items)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onImageClick(index: Int, value: Int?) {
        openImageViewer(index)
    }

    /**
     * Must run after binding is inflated, since createAdapter reads binding.recyclerView.
     */
    private fun initRecyclerView() {
        createAdapter()
    }

    private fun createAdapter() {
        val recyclerView = binding?.recyclerView ?: return

        // Column count comes from an integer resource, so it can differ per resource
        // configuration.
        gridDecoration =
            GridSpacingDecoration.attach(recyclerView, R.dimen.card_grid_margin)
        val layoutManager = GridLayoutManager(
            requireContext(),
            requireContext().resources
                .getInteger(R.integer.item_images_grid_num)
        )

        // This local shadows the field of the same name, hence the explicit this.adapter below.
        val adapter = ImagesAdapter(requireContext())

        this.adapter = GridRecyclerController(
            requireContext(),
            recyclerView,
            layoutManager,
            adapter
        )
    }

    private fun submitItems(viewModels: List<SquareImageViewModel>) {
        // An empty list returns before clearing, so whatever the grid already shows stays.
        if (EmptyUtils.isEmptyList(viewModels)) return

        adapter?.let {
            // Items are replaced wholesale, both scrolls get the decoration's spacing value, and a
            // single notifyDataSetChanged redraws everything at the end.
            it.adapter.clearItems()
            it.scrollTo(gridDecoration!!.spacing)
            it.adapter.addItems(viewModels)
            it.scrollTo(gridDecoration!!.spacing)
            it.adapter.notifyDataSetChanged()
        }
    }

    private fun openImageViewer(pos: Int) {
        // Passes the whole URL array plus the start position, so the pager can page through every
        // image.
        ImageViewPagerActivity.start(
            requireContext(),
            itemName,
            imageUrls.toTypedArray(),
            pos
        )
    }

    private inner class ImagesAdapter(context: Context) : ObservableAdapter(context) {

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            val itemViewType = getItemViewType(position)

            // Only SquareImageViewModel rows get the custom holder; every other view type falls
            // back to the base adapter's binding.
            if (itemViewType == SquareImageViewModel.RECYCLER_ID) {
                (holder as SquareRoundImagesViewHolder).bindViewModel(
                    getItem(position) as SquareImageViewModel
                )
            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            // Must agree with onBindViewHolder, which casts the holder for this same view type.
            return if (viewType == SquareImageViewModel.RECYCLER_ID) {
                SquareRoundImagesViewHolder(parent.context, parent)
            } else super.onCreateViewHolder(parent, viewType)
        }
    }

    companion object {

        private const val EXTRA_ITEM_NAME = "extra_item_name"
        private const val EXTRA_IMAGE_URLS = "extra_image_urls"

        /**
         * The keys are private, so this is the only builder whose arguments match what onCreate
         * reads.
         */
        fun newInstance(itemName: String, imageUrls: ArrayList<String>): ItemImagesFragment {
            val args = Bundle().apply {
                putString(EXTRA_ITEM_NAME, itemName)
                putStringArrayList(EXTRA_IMAGE_URLS, imageUrls)
            }

            return ItemImagesFragment().apply {
                arguments = args
            }
        }
    }
}
