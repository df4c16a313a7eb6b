/*
 * Shows the help and inquiry list. After onCreate injects the fields, the view model gets the
 * injected RemoteConfigRepository and exposes a LiveData list of HelpInquiryItem. Each emission
 * builds a fresh adapter and installs it on the RecyclerView. The adapter wraps each item as a
 * header or row model chosen by its lineType, and the view holders bind the title, styles and
 * click handling. Taps open the item's url through AppNavigator, and the pay ID header also sends
 * an InquiryEvent.
 */
package `in`.thebase.base.contents.settings.help_inquiry

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.InquiryEvent
import app.navigation.AppNavigator
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ObservableAdapter
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import ui.DividerBinding2
import ui.HelpInquiryBinding
import ui.TitleTextBinding

class HelpInquiryFragment : BaseFragment() {
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject
    lateinit var navigator: AppNavigator
    private lateinit var binding: HelpInquiryBinding
    /**
     * The factory lambda runs on first access of viewModel, in onCreateView. That is after
     * onCreate has injected remoteConfigRepository, so the lateinit field is set by then.
     */
    private val viewModel: HelpInquiryViewModel by viewModels { HelpInquiryViewModel.Factory(remoteConfigRepository) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills both @Inject fields; the view model factory reads one and the click handlers use
        // the other.
        component.injectHelpInquiryFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HelpInquiryBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        observeItems()

        return binding.root
    }

    private fun observeItems() {
        disableItemAnimator()
        // Each emission gets a new adapter rather than updating the current one. setItems only
        // inserts at each item's index and never clears, so reusing one adapter would stack the
        // new items in front of the old ones.
        val observer = Observer<List<HelpInquiryItem>> { viewData: List<HelpInquiryItem> ->
            val adapter = HelpInquiryAdapter(requireContext())
            adapter.setItems(viewData)
            binding.recyclerView.adapter = adapter
        }
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        // LiveData hands over the value the view model already set as soon as the observer becomes
        // active.
        viewModel.items.observe(viewLifecycleOwner, observer)
    }

    private fun disableItemAnimator() {
        binding.recyclerView.itemAnimator = null
    }

    private inner class HelpInquiryAdapter(context: Context) : ObservableAdapter(context) {

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            // The casts rely on each model carrying the same id that onCreateViewHolder maps to
            // that holder type. Any other model falls back to the base adapter.
            when (val item = getItem(position)) {
                is HeaderItem -> (holder as HeaderViewHolder).bind(item.data)
                is RowItem -> (holder as RowViewHolder).bind(item.data)
                else -> super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return when (viewType) {
                R.id.recycler_help_inquiry_header -> {
                    HeaderViewHolder(parent)
                }
                R.id.recycler_help_inquiry_row -> {
                    RowViewHolder(parent)
                }
                else -> {
                    super.onCreateViewHolder(parent, viewType)
                }
            }
        }

        /**
         * ROW items become rows and the other kinds become headers. COMMON_INQUIRY and
         * INQUIRY_PAY_ID get their empty title replaced from string resources, while HELP keeps
         * its remote config title. The when has no else branch, so a new ItemType value must be
         * handled here.
         */
        fun setItems(viewDataList: List<HelpInquiryItem>) {
            viewDataList.forEachIndexed { index, item: HelpInquiryItem ->
                items.add(
                    index, when (item.lineType) {
                        HelpInquiryItem.ItemType.ROW -> {
                            RowItem(item)
                        }
                        HelpInquiryItem.ItemType.COMMON_INQUIRY -> {
                            item.title = getString(R.string.help_inquiry_common_inquiry)
                            HeaderItem(item)
                        }
                        HelpInquiryItem.ItemType.HELP -> {
                            HeaderItem(item)
                        }
                        HelpInquiryItem.ItemType.INQUIRY_PAY_ID -> {
                            item.title = getString(R.string.help_inquiry_about_pay_id)
                            HeaderItem(item)
                        }
                    }
                )
            }
            // One full refresh after all inserts, instead of one notification per item.
            notifyDataSetChanged()
        }

        inner class HeaderItem(val data: HelpInquiryItem) :
            ListItemModel(R.id.recycler_help_inquiry_header)

        inner class HeaderViewHolder(parent: ViewGroup) : BaseViewHolder<DividerBinding2>(
            context, parent,
            R.layout.view_help_inquiry_header
        ) {
            /**
             * These defaults are captured once per holder from the inflated layout, so a recycled
             * holder can be reset before a new item's styles are applied. textSize is read in
             * pixels, which is why bind restores it with COMPLEX_UNIT_PX.
             */
            private val defaultTypeface = binding.label.typeface
            private val defaultTextSize = binding.label.textSize
            private val defaultTopDividerVisibility = binding.topDivider.visibility
            private val defaultBottomDividerVisibility = binding.bottomDivider.visibility
            private val defaultClickable = binding.root.isClickable

            /**
             * Attributes start from the layout defaults; styles are then applied in list order and
             * only switch attributes on.
             */
            fun bind(data: HelpInquiryItem) {
                binding.label.text = data.title
                binding.label.typeface = defaultTypeface
                binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                binding.topDivider.visibility = defaultTopDividerVisibility
                binding.bottomDivider.visibility = defaultBottomDividerVisibility
                binding.root.isClickable = defaultClickable
                // Example: the pay ID header has DIVIDER_TOP, DIVIDER_BOTTOM and CLICK_ABLE, so
                // both dividers show and the root becomes clickable. The common inquiry header has
                // BOLD and SIZE_15SP, and its clickability stays as the layout set it.
                data.styleTypes.forEach {
                    when (it) {
                        HelpInquiryItem.StyleType.BOLD -> {
                            binding.label.typeface = Typeface.DEFAULT_BOLD
                        }
                        HelpInquiryItem.StyleType.DIVIDER_BOTTOM -> {
                            binding.bottomDivider.visibility = View.VISIBLE
                        }
                        HelpInquiryItem.StyleType.DIVIDER_TOP -> {
                            binding.topDivider.visibility = View.VISIBLE
                        }
                        HelpInquiryItem.StyleType.CLICK_ABLE -> {
                            binding.root.isClickable = true
                        }
                        HelpInquiryItem.StyleType.SIZE_15SP -> {
                            // The property setter takes scaled pixels, unlike the pixel restore
                            // above, so this gives 15sp.
                            binding.label.textSize = 15f
                        }
                    }
                }
                // A listener is attached only when the reset default or a CLICK_ABLE style left
                // the root clickable. It captures this item's data, so the click uses the item
                // currently bound.
                if (binding.root.isClickable) {
                    binding.root.setOnClickListener {
                        // For the pay ID header the url is the store name from remote config.
                        openUrl(data.url)
                        // the pay ID inquiry header also reports the inquiry
                        if (data.lineType == HelpInquiryItem.ItemType.INQUIRY_PAY_ID) {
                            startInquiry()
                        }
                    }
                }
            }
        }

        inner class RowItem(val data: HelpInquiryItem) : ListItemModel(R.id.recycler_help_inquiry_row)

        inner class RowViewHolder(parent: ViewGroup) : BaseViewHolder<TitleTextBinding>(context, parent,
            R.layout.view_help_inquiry_row) {
            fun bind(data: HelpInquiryItem) {
                binding.title.text = data.title
                binding.root.setOnClickListener {
                    // Tapping a row with no url does nothing.
                    if (!data.url.isNullOrEmpty()) openUrl(data.url)
                }
            }
        }

        private fun startInquiry() {
            // Builds and sends a new analytics event on each call; only pay ID header taps reach
            // this.
            InquiryEvent().build().send()
        }

        fun openUrl(url: String?) {
            // A null or empty url is ignored, so a clickable header without a url does nothing
            // when tapped.
            if (!url.isNullOrEmpty()) navigator.openUriString(url)
        }
    }

    companion object Factory {

        fun create(): HelpInquiryFragment {
            return HelpInquiryFragment()
        }
    }
}
