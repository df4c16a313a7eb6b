/*
 * Shows a full-screen dialog where the user picks one variation and the options of an item, then
 * fetches the item price and hands everything to a listener. newInstance packs the inputs into the
 * fragment arguments, and lazy properties read them back on first use. setupRecyclerView builds a
 * DialogList that flattens variations and options into typed rows with stable ids, and
 * ItemOptionAdapter draws those rows. Taps and typing change the shared view data in place and
 * refresh the list or the confirm button. The OK button validates, requests the price on a
 * background thread, and on success calls onSaved and then dismiss, while every dismiss disposes
 * the request and calls onDismissRequested.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.infra.repository.ItemPriceRepository
import `in`.thebase.base.view.viewdata.ItemOptionFormViewData
import `in`.thebase.base.view.viewdata.ItemOptionSelectViewData
import `in`.thebase.base.view.viewdata.ItemOptionViewDataList
import `in`.thebase.base.view.viewdata.OptionSelectVariationViewData
import `in`.thebase.base.view.viewdata.VariationViewData
import `in`.thebase.base.view.viewdata.VariationViewDataList
import `in`.thebase.base.view.widget.ProgressWidget

import app.core.ScreenMetrics
import app.deeplink.FormatUtils
import app.fcm.ShareLinkHelper
import app.order.ItemPrice
import app.order.view.ItemModel

import binding.ResourceCodes

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import ui.ItemOptionFormRequiredItemBinding
import ui.OptionFormBinding
import ui.OptionSelectItemBinding
import ui.OptionTitleBinding
import ui.RecyclerBorderLineBinding
import ui.ShortBorderLineBinding
import ui.VariationItemBinding2
import ui.VariationOptionDialogBinding

class VariationOptionDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Filled in by presenter.injectVariationOptionDialog in onCreate, so these must not be used
     * before onCreate has run.
     */
    @Inject
    lateinit var itemPriceRepository: ItemPriceRepository

    @Inject
    lateinit var screenMetrics: ScreenMetrics

    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler

    /**
     * Each lazy value reads the fragment arguments on first access, so it must not be touched
     * before arguments are set; a missing key falls back to an empty list or an empty string.
     */
    private val variationList: VariationViewDataList by lazy { loadVariationList() }

    private val optionList: ItemOptionViewDataList by lazy { loadOptionList() }

    private val itemId: String by lazy { loadItemId() }

    private val preOrderShippingText: String by lazy { loadPreOrderShippingText() }

    private val itemName: String by lazy { loadItemName() }

    private val itemImageUrl: String by lazy { loadItemImageUrl() }

    private val priceText: String by lazy { loadPriceText() }

    private val isSale: Boolean by lazy { loadIsSale() }

    private val okButtonText: String by lazy { loadOkButtonText() }

    /**
     * A remote value that is missing or not a number gives -1, which no positive stock can be at
     * or below, so that stock tier is then never shown; for example "3" gives 3, and a stock of 2
     * then gets the last-stock label.
     */
    private val lastStockThreshold =
        ShareLinkHelper.getRemoteString("item_stock_last_number").toIntOrNull() ?: -1

    private val fewStockThreshold =
        ShareLinkHelper.getRemoteString("item_stock_few_number").toIntOrNull() ?: -1

    /**
     * Assigned in onCreateDialog; dismiss, hideKeyboard and the layout listener all read it and
     * assume it is set.
     */
    lateinit var binding: VariationOptionDialogBinding

    private lateinit var dialogList: DialogList

    /**
     * Zero means no baseline yet; the first layout pass stores the root height here, and later
     * passes compare against it.
     */
    private var headerHeight: Int = 0

    /**
     * The ids double as RecyclerView view types: getItemViewType returns them and
     * onCreateViewHolder maps them back through findRowType, so they must stay unique.
     */
    enum class RowType(val id: Int) {
        VARIATION_TITLE(1), VARIATION_ITEM(2), OPTION_SELECT_TITLE(3), OPTION_SELECT_ITEM(4),
        OPTION_REQUIRED_FORM(5), OPTION_FORM_TITLE(6), OPTION_FORM_ITEM(7), BORDER_LINE(8),
        LAST_BORDER_LINE(9)
    }

    /**
     * On a successful save onSaved runs first, and then dismiss triggers onDismissRequested, so a
     * listener sees both calls in that order.
     */
    interface VariationListener {
        fun onSaved(
            variationList: VariationViewDataList,
            optionList: ItemOptionViewDataList,
            itemPrice: ItemPrice
        )

        fun onDismissRequested()
    }

    /**
     * Set only through setListener; it is not put in the arguments Bundle.
     */
    private var listener: VariationListener? = null

    /**
     * Holds the pending price request so that it can be disposed before a new request or on
     * dismiss, which stops a late result from reaching onOptionSaved.
     */
    private var priceDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection comes first so that the repository, metrics and error handler exist before any
        // dialog or click code uses them.
        presenter.injectVariationOptionDialog(this)

        if (arguments == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated before the Dialog so that setContentView and setupRecyclerView
        // below can use it.
        binding = VariationOptionDialogBinding.inflate(LayoutInflater.from(context))

        val dialog = Dialog(requireContext(), R.style.full_screen_dialog).apply {
            // Android requires requestFeature before content is added, so it must stay ahead of
            // setContentView.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // ADJUST_RESIZE makes the root view shrink when the soft keyboard opens, which is the
            // height change updateHeaderVisibility measures.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setContentView(binding.root)
        }

        // Touches on blank parts of the dialog go to onTouchListener, which hides the keyboard on
        // finger-up.
        binding.root.setOnTouchListener(onTouchListener)

        setupRecyclerView()

        return dialog
    }

    fun setListener(listener: VariationListener?) {
        this.listener = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered after the dialog view exists and removed again in dismiss; it runs on every
        // layout pass of the root.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(onLayoutListener)
    }

    override fun dismiss() {
        // The layout listener is removed and the request disposed before the listener is notified
        // and the fragment dismissed, so no callback runs against a closing dialog.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(onLayoutListener)
        priceDisposable?.dispose()
        listener?.onDismissRequested()
        super.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Backgrounding always closes the dialog, and the dispose in dismiss drops any pending
        // price result, so onSaved is not delivered after a pause.
        dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_ok -> {
                // hasInvalidInput is true when any form text is too long or a required form is
                // empty; the too-long case is checked first, so its toast wins when both apply.
                if (dialogList.hasInvalidInput()) {
                    when {
                        dialogList.hasFormInput() -> {
                            Toast.makeText(context, "文字数の上限を超えている項目があります", Toast.LENGTH_SHORT).show()
                            return
                        }
                        dialogList.hasUnfilledForm() -> {
                            Toast.makeText(context, "文字を入力してください", Toast.LENGTH_SHORT).show()
                            return
                        }
                        else -> return
                    }
                }

                // The current selections and form texts are turned into the order option list that
                // the price request needs.
                val orderOptionList = optionList.toOrderItemOptionList()

                // Disposing the previous request first means repeated taps keep only the latest
                // request alive.
                priceDisposable?.dispose()
                // The request runs on a new thread and results come back on the main thread; an
                // error goes to apiErrorHandler, and a price goes to onOptionSaved.
                priceDisposable = itemPriceRepository.getItemPrice(itemId, orderOptionList)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeBy(
                        ::handleLoadError, ::onOptionSaved
                    )
            }
            R.id.btn_close -> {
                dismiss()
            }
        }
    }

    private fun setupRecyclerView() {
        // Defaults are applied before DialogList is built so that the rows and radio states
        // reflect them from the first draw.
        optionList.autoSelectDefaults()
        dialogList = DialogList(variationList, optionList)

        binding.optionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.optionList.adapter = object : ItemOptionAdapter(dialogList) {
            // Runs on every text edit or specified toggle: the confirm button is enabled only
            // while no form text is too long, and notifyPropertyChanged makes data binding redraw
            // it.
            override fun onFormChanged() {
                binding.viewModel?.buttonEnabled = !dialogList.hasFormInput()
                binding.viewModel?.notifyPropertyChanged(ResourceCodes.buttonEnabled)
            }
        }.apply { setHasStableIds(true) }

        binding.confirmButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        // The values passed are the lazily loaded arguments plus the title chosen by
        // buildDialogTitle.
        binding.viewModel = ItemModel(
            itemName,
            itemImageUrl,
            priceText,
            preOrderShippingText,
            okButtonText,
            buildDialogTitle(),
            isSale,
            true
        )
    }

    /**
     * Shows only a divider line and binds no data.
     */
    private inner class BorderHolder(
        viewBinding: RecyclerBorderLineBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

    }

    private inner class LastBorderHolder(binding: ShortBorderLineBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Count, ids and view types all come from DialogList, whose rows are fixed once built, so
     * notifyDataSetChanged only rebinds the same rows with their changed view data.
     */
    private abstract inner class ItemOptionAdapter(private val dialogList: DialogList) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return dialogList.getCount()
        }

        override fun getItemId(position: Int): Long {
            return dialogList.getItemId(position)
        }

        override fun getItemViewType(position: Int): Int {
            return dialogList.getRowType(position).id
        }

        abstract fun onFormChanged()

        private inner class VariationTitleHolder(private val binding: OptionTitleBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bindTitle(data: String) {
                binding.titleText.text = data
                binding.root.setOnTouchListener(onTouchListener)
            }
        }

        private inner class VariationItemHolder(private val binding: VariationItemBinding2) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Picks the stock label by thresholds, checking the last-stock one first; with
             * thresholds 1 and 5, a stock of 1 shows the count in red, 4 shows the low-stock label
             * in red, 9 shows in-stock, and 0 or less shows sold-out with a greyed title. If the
             * last-stock threshold is at or above the few-stock one, the low-stock label never
             * appears.
             */
            fun bindItem(data: VariationViewData) {
                val stockText: String
                val stockTextColor: Int
                val titleTextColor: Int
                if (data.stock > 0) {
                    titleTextColor = ContextCompat.getColor(requireContext(), R.color.text_main)
                    when {
                        data.stock <= lastStockThreshold -> {
                            stockText = getString(R.string.item_info_stock_last, data.stock)
                            stockTextColor = ContextCompat.getColor(requireContext(), R.color.base_red)
                        }
                        data.stock <= fewStockThreshold -> {
                            stockText = getString(R.string.item_info_stock_less)
                            stockTextColor = ContextCompat.getColor(requireContext(), R.color.base_red)
                        }
                        else -> {
                            stockText = getString(R.string.item_info_stock_in)
                            stockTextColor = ContextCompat.getColor(requireContext(), R.color.text_main2)
                        }
                    }
                } else {
                    stockText = getString(R.string.item_info_stock_out)
                    stockTextColor = ContextCompat.getColor(requireContext(), R.color.text_main2)
                    titleTextColor = ContextCompat.getColor(requireContext(), R.color.text_main2)
                }

                binding.titleText.apply {
                    text = data.name
                    setTextColor(titleTextColor)
                }
                binding.priceText.apply {
                    text = stockText
                    setTextColor(stockTextColor)
                }
                // The radio state comes from the data, so a rebind after notifyDataSetChanged
                // clears it on rows that are no longer selected.
                binding.radioButton.setChecked(data.isChecked)
                binding.contentLayout.setOnClickListener { view ->
                    onVariationTap(data, view)
                }
            }

            private fun onVariationTap(data: VariationViewData, view: View) {
                // The radio is checked at once for feedback; onVariationClicked then unchecks
                // every variation, marks this one and rebinds the whole list.
                binding.radioButton.setChecked(true)
                onVariationClicked(data)
                hideKeyboard()
            }
        }

        private inner class OptionTitleHolder(private val binding: OptionTitleBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bindTitle(data: String) {
                binding.titleText.text = data
                binding.root.setOnTouchListener(onTouchListener)
            }
        }

        private inner class OptionSelectHolder(private val binding: OptionSelectItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bindItem(data: OptionSelectVariationViewData) {
                // The whole row is drawn from the view data, and the divider view acts as the tap
                // target for the row.
                binding.setViewModel(data)
                binding.divider.setOnClickListener { view -> onOptionTap(data, view) }
            }

            private fun onOptionTap(data: OptionSelectVariationViewData, view: View) {
                onOptionClicked(data)
                hideKeyboard()
            }
        }

        private inner class FormTextHolder(private val binding: ItemOptionFormRequiredItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.editText.apply {
                    setImeOptions(EditorInfo.IME_ACTION_DONE)
                    setRawInputType(InputType.TYPE_CLASS_TEXT)
                    setOnEditorActionListener(::onEditorAction)
                }
            }

            /**
             * On Done the field loses focus and false is returned so the action is not consumed;
             * any other action is reported as handled.
             */
            private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.editText.clearFocus()
                    return false
                }
                return true
            }

            /**
             * Kept so that the next bind can remove it; without that a recycled holder would keep
             * old watchers writing text into earlier rows' data.
             */
            private var textWatcher: ProgressWidget? = null

            fun bindForm(data: ItemOptionFormViewData) {
                textWatcher?.let { binding.editText.removeTextChangedListener(it) }
                // The data is bound while no watcher is attached, so text filled in from the data
                // does not run the watcher and write back into it.
                binding.setViewData(data)
                textWatcher = object : ProgressWidget() {
                    override fun onTextChanged(s: String?) {
                        // Every change is stored in the data at once and the confirm button is
                        // re-evaluated.
                        data.setInputText(s)
                        onFormChanged()
                    }
                }
                binding.editText.addTextChangedListener(textWatcher)

                binding.root.setOnTouchListener(onTouchListener)
            }
        }

        /**
         * Draws the title row that comes before an optional form field.
         */
        private inner class SpacerHolder(private val binding: OptionTitleBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bindTitle(data: String) {
                binding.titleText.text = data
                binding.root.setOnTouchListener(onTouchListener)
            }
        }

        private inner class FormItemHolder(private val binding: OptionFormBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.valueInput.apply {
                    setImeOptions(EditorInfo.IME_ACTION_DONE)
                    setRawInputType(InputType.TYPE_CLASS_TEXT)
                    setOnEditorActionListener(::onEditorAction)
                }
            }

            private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.valueInput.clearFocus()
                    return false
                }
                return true
            }

            private var valueWatcher: ProgressWidget? = null

            fun bindForm(data: ItemOptionFormViewData) {
                // Same rule as in FormTextHolder: the old watcher is removed before rebinding so
                // recycled rows do not update the wrong data.
                valueWatcher?.let { binding.valueInput.removeTextChangedListener(it) }
                binding.setOptionFormData(data)
                // The left divider marks the option as not specified and the right one as
                // specified; both re-check the confirm button.
                binding.leftDivider.setOnClickListener { view -> onRequiredOff(data, view) }
                binding.rightDivider.setOnClickListener { view -> onRequiredOn(data, view) }

                binding.root.setOnTouchListener(onTouchListener)

                valueWatcher = object : ProgressWidget() {
                    override fun onTextChanged(s: String?) {
                        // Only growth in length marks the option as specified, and deleting text
                        // never clears it; going from "ab" to "abc" sets it, while going from
                        // "abc" to "ab" leaves it unchanged.
                        val oldCount = data.getInputText()?.length ?: 0
                        val newCount = s?.length ?: 0
                        if (oldCount < newCount) {
                            data.setSpecified(true)
                        }
                        data.setInputText(s)
                        onFormChanged()
                    }
                }
                binding.valueInput.addTextChangedListener(valueWatcher)
            }

            private fun onRequiredOn(data: ItemOptionFormViewData, v: View) {
                data.setSpecified(true)
                onFormChanged()
            }

            private fun onRequiredOff(data: ItemOptionFormViewData, v: View) {
                data.setSpecified(false)
                onFormChanged()
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each row is bound only when its payload has the type its row type expects; otherwise
            // the holder is left as it was.
            val item = dialogList.getItem(position)

            when (dialogList.getRowType(position)) {
                RowType.VARIATION_TITLE -> {
                    if (item is String) {
                        (holder as VariationTitleHolder).bindTitle(item)
                    }
                }
                RowType.VARIATION_ITEM -> {
                    if (item is VariationViewData) {
                        (holder as VariationItemHolder).bindItem(item)
                    }
                }
                RowType.OPTION_SELECT_TITLE -> {
                    if (item is String) {
                        (holder as OptionTitleHolder).bindTitle(item)
                    }
                }
                RowType.OPTION_SELECT_ITEM -> {
                    if (item is OptionSelectVariationViewData) {
                        (holder as OptionSelectHolder).bindItem(item)
                    }
                }
                RowType.OPTION_REQUIRED_FORM -> {
                    if (item is ItemOptionFormViewData) {
                        (holder as FormTextHolder).bindForm(item)
                    }
                }
                RowType.OPTION_FORM_TITLE -> {
                    if (item is String) {
                        (holder as SpacerHolder).bindTitle(item)
                    }
                }
                RowType.OPTION_FORM_ITEM -> {
                    if (item is ItemOptionFormViewData) {
                        (holder as FormItemHolder).bindForm(item)
                    }
                }
                // Border rows have nothing to bind.
                RowType.BORDER_LINE, RowType.LAST_BORDER_LINE -> {
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // findRowType returns null for an id no RowType has, which sends the view type to the
            // else branch.
            return when (dialogList.findRowType(viewType)) {
                RowType.VARIATION_TITLE -> VariationTitleHolder(
                    OptionTitleBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
                RowType.VARIATION_ITEM -> VariationItemHolder(
                    VariationItemBinding2.inflate(
                        layoutInflater, parent, false
                    )
                )
                RowType.OPTION_SELECT_TITLE -> OptionTitleHolder(
                    OptionTitleBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
                RowType.OPTION_SELECT_ITEM -> OptionSelectHolder(
                    OptionSelectItemBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
                RowType.OPTION_REQUIRED_FORM -> FormTextHolder(
                    ItemOptionFormRequiredItemBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
                RowType.OPTION_FORM_TITLE -> SpacerHolder(
                    OptionTitleBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
                RowType.OPTION_FORM_ITEM -> FormItemHolder(
                    OptionFormBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
                RowType.BORDER_LINE -> LastBorderHolder(
                    ShortBorderLineBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
                RowType.LAST_BORDER_LINE -> BorderHolder(
                    RecyclerBorderLineBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
                else -> super.createViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Both variations and options present, or neither present, gives the combined title; otherwise
     * the title names whichever of the two is present.
     */
    private fun buildDialogTitle(): String {
        return when {
            variationList.filterNonEmpty().isNotEmpty() && optionList.isNotEmpty() -> {
                resources.getString(R.string.variation_option_dialog_title)
            }
            variationList.filterNonEmpty().isNotEmpty() -> {
                resources.getString(R.string.variation_option_dialog_variation_title)
            }
            optionList.isNotEmpty() -> {
                resources.getString(R.string.variation_option_dialog_option_title)
            }
            else -> {
                resources.getString(R.string.variation_option_dialog_title)
            }
        }
    }

    private fun loadVariationList(): VariationViewDataList {
        return arguments?.getParcelable<VariationViewDataList>("variation_list")
            ?: VariationViewDataList()
    }

    private fun loadOptionList(): ItemOptionViewDataList {
        return arguments?.getParcelable<ItemOptionViewDataList>("option_list") ?: ItemOptionViewDataList()
    }

    private fun loadItemId(): String {
        return arguments?.getString("item_id") ?: ""
    }

    private fun loadPreOrderShippingText(): String {
        return arguments?.getString("pre_order_shipping_txt") ?: ""
    }

    private fun loadItemName(): String {
        return arguments?.getString("item_name") ?: ""
    }

    private fun loadItemImageUrl(): String {
        return arguments?.getString("item_image_url") ?: ""
    }

    private fun loadPriceText(): String {
        // getInt gives 0 for a missing key, and a price of 0 becomes empty text, so no price
        // string is shown in that case.
        val price = arguments?.getInt("price") ?: 0
        return if (price != 0) {
            FormatUtils.formatPrice(requireContext(), price)
        } else {
            ""
        }
    }

    private fun loadIsSale(): Boolean {
        return arguments?.getBoolean("is_sale", false) ?: false
    }

    private fun loadOkButtonText(): String {
        // The fallback applies only when the key is absent or null; newInstance always stores a
        // non-null okButtonText.
        return arguments?.getString("ok_button_text") ?: resources.getString(R.string.variation_option_dialog_ok_add_to_cart)
    }

    private fun onVariationClicked(data: VariationViewData) {
        // Keeps a single selection across all variations: everything is cleared, one is set, and
        // the whole list is rebound to redraw every radio.
        dialogList.clearVariationSelection()
        data.isChecked = true
        binding.optionList.adapter?.notifyDataSetChanged()
    }

    private fun onOptionClicked(data: OptionSelectVariationViewData) {
        // Clearing is limited to the tapped option's own group, so selections in other option
        // groups stay as they are.
        dialogList.clearOptionSelection(data.itemOptionId)
        data.isChecked = true
        binding.optionList.adapter?.notifyDataSetChanged()
    }

    /**
     * Every touch is consumed; on finger-up it calls performClick, as Android expects from touch
     * listeners that handle clicks, and then hides the keyboard.
     */
    private val onTouchListener = View.OnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            view.performClick()
            hideKeyboard()
        }
        return@OnTouchListener true
    }

    private fun hideKeyboard() {
        // Moving focus to the root takes it away from any text field before the keyboard is
        // hidden.
        binding.root.requestFocus()
        // If the input method service is unavailable, the method returns without hiding anything.
        val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java) ?: return
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private val onLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateHeaderVisibility()
    }

    // A root view at least 500px shorter than its first measured height means the soft keyboard is open.
    private fun updateHeaderVisibility() {
        // For example, a baseline of 2000 against a current height of 1200 gives a difference of
        // 800, so header and footer are hidden; at 1800 the difference is 200 and they show again.
        if (headerHeight == 0) headerHeight = binding.root.height
        val diff = headerHeight - binding.root.height
        val isKeyboardShow = diff >= 500

        binding.header.visibility = if (isKeyboardShow) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.footer.visibility = if (isKeyboardShow) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun handleLoadError(error: Throwable) {
        // Errors from the price request are passed on unchanged; the dialog stays open.
        apiErrorHandler.handleError(error)
    }

    private fun onOptionSaved(itemPrice: ItemPrice) {
        // The lists passed are the same objects the rows edited, so they carry the user's choices.
        listener?.onSaved(variationList, optionList, itemPrice)
        dismiss()
    }

    /**
     * Built once per dialog; it owns the row order, and it also changes the shared view data when
     * selections are cleared.
     */
    private class DialogList(
        private val variationList: VariationViewDataList,
        private val optionList: ItemOptionViewDataList
    ) {
        /**
         * Ids start at 1 and go up by one for each row added, so every row id is unique within the
         * list.
         */
        private var nextRowId = 1L

        /**
         * Rows run as the variation block first (title, then each item followed by a border, with
         * the last item followed by the last-border row) and then each option in list order.
         */
        private val rows = ArrayList<Triple<Long, RowType, Any?>>().apply {
            if (variationList.filterNonEmpty().isNotEmpty()) {
                add(Triple(nextRowId++, RowType.VARIATION_TITLE, "種類"))
                // When no variation is checked, the first one is checked here; this changes the
                // shared data, so the listener receives that default in onSaved.
                val activeVariation = variationList.find { variation -> variation.isChecked }
                variationList.forEachIndexed { index, variationItemData ->
                    if (activeVariation == null && index == 0) {
                        variationItemData.isChecked = true
                    }

                    add(Triple(nextRowId++, RowType.VARIATION_ITEM, variationItemData))
                    if (variationList.lastIndex == index) {
                        add(Triple(nextRowId++, RowType.LAST_BORDER_LINE, null))
                    } else {
                        add(Triple(nextRowId++, RowType.BORDER_LINE, null))
                    }
                }
            }

            optionList.forEach { option ->
                when (option) {
                    is ItemOptionSelectViewData -> {
                        // A select option adds its name row, then each choice followed by a
                        // border, using the last-border type after the final choice.
                        add(Triple(nextRowId++, RowType.OPTION_SELECT_TITLE, option.name))

                        option.optionVariations.forEachIndexed { index, optionItem ->
                            add(Triple(nextRowId++, RowType.OPTION_SELECT_ITEM, optionItem))
                            if (option.optionVariations.lastIndex == index) {
                                add(Triple(nextRowId++, RowType.LAST_BORDER_LINE, null))
                            } else {
                                add(Triple(nextRowId++, RowType.BORDER_LINE, null))
                            }
                        }
                    }
                    is ItemOptionFormViewData -> {
                        // A required form is one combined row; an optional form adds a title row
                        // and then a separate input row.
                        if (option.required) {
                            add(Triple(nextRowId++, RowType.OPTION_REQUIRED_FORM, option))
                        } else {
                            add(Triple(nextRowId++, RowType.OPTION_FORM_TITLE, option.name))
                            add(Triple(nextRowId++, RowType.OPTION_FORM_ITEM, option))
                        }
                    }
                }
            }
        }

        fun getItem(index: Int): Any? {
            return rows[index].third
        }

        fun getCount(): Int {
            return rows.count()
        }

        fun getItemId(index: Int): Long {
            return rows[index].first
        }

        fun getRowType(index: Int): RowType {
            return rows[index].second
        }

        /**
         * The id must belong to an option in optionList that is an ItemOptionSelectViewData;
         * otherwise first throws NoSuchElementException or the cast fails.
         */
        fun clearOptionSelection(itemOptionId: Int) {
            (optionList.first { option -> option.id == itemOptionId } as ItemOptionSelectViewData)
                .optionVariations
                .forEach { viewData -> viewData.isChecked = false }
        }

        fun clearVariationSelection() {
            variationList.forEach { viewData -> viewData.isChecked = false }
        }

        /**
         * Either check alone makes the input invalid.
         */
        fun hasInvalidInput(): Boolean {
            return hasFormInput() || hasUnfilledForm()
        }

        /**
         * Despite the name, this returns true when any form option reports isTooLong; it walks
         * every option without stopping early.
         */
        fun hasFormInput(): Boolean {
            var error = false
            optionList.forEach { item ->
                when (item) {
                    is ItemOptionFormViewData -> {
                        if (item.isTooLong()) {
                            error = true
                        }
                    }
                    else -> {}
                }
            }
            return error
        }

        /**
         * True as soon as any form option's checkRequiredInput returns true.
         */
        fun hasUnfilledForm(): Boolean {
            return optionList.any { item ->
                item is ItemOptionFormViewData && item.checkRequiredInput()
            }
        }

        /**
         * Returns null when no RowType has the given id.
         */
        fun findRowType(viewType: Int) = RowType.values().firstOrNull { t -> t.id == viewType }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            variationList: VariationViewDataList,
            optionList: ItemOptionViewDataList,
            itemId: String,
            preOrderShippingText: String?,
            itemName: String?,
            itemImageUrl: String?,
            itemPrice: Int,
            isSale: Boolean,
            okButtonText: String,
            listener: VariationListener?
        ): VariationOptionDialog {
            // Nullable strings are stored as given, and the loaders turn a null into an empty
            // string when reading.
            val bundle = Bundle().apply {
                putParcelable("variation_list", variationList)
                putParcelable("option_list", optionList)
                putString("pre_order_shipping_txt", preOrderShippingText)
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("item_image_url", itemImageUrl)
                putInt("price", itemPrice)
                putBoolean("is_sale", isSale)
                putString("ok_button_text", okButtonText)
            }

            val dialog = VariationOptionDialog().apply { arguments = bundle }
            // The listener is set on the instance directly, not through the Bundle.
            dialog.setListener(listener)

            return dialog
        }
    }
}
