/*
 * Runs an inquiry form shown as a RecyclerView list. bind stores an Inquiry, builds the row models
 * for it and gives them to an adapter that maps each view type to a holder. The rows differ by
 * whether the inquiry goes to the service operator or to a shop. Editable rows get a callback that
 * re-enables or disables the send button from isCanSend. Pressing send posts through one of two
 * repositories while `sending` is set, and each result or error handler clears it and reports to
 * the optional listener.
 */
package `in`.thebase.base.contents.inquiry

import android.content.Context
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.EnvironmentConfig
import io.reactivex.disposables.CompositeDisposable
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.api.ResponseError
import `in`.thebase.base.api.ResponseErrorBase
import `in`.thebase.base.api.responses.responsev1.InquiryResponse
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.models.Inquiry
import `in`.thebase.base.models.InquiryResult
import app.deeplink.AppLog
import io.reactivex.android.schedulers.AndroidSchedulers
import app.navigation.AppNavigator
import prefs.AppPrefs
import prefs.PaySessionStore
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.LinearRecyclerController
import app.ui.recycler.ListItemModel
import app.ui.recycler.ObservableAdapter
import app.ui.recycler.RecyclerController
import app.inquiry.InquiryRepository
import app.inquiry.ShopContactRepository
import io.reactivex.schedulers.Schedulers
import app.fcm.ShareLinkHelper
import ui.ContentBinding
import ui.ContentDataBinding
import ui.DialogHandlerBinding
import ui.HeaderShopBinding
import ui.HistoryViewModelBinding
import ui.SelectionBinding
import ui.TextBinding
import ui.UserInfoBinding
import app.inquiry.ui.InquiryContentItem
import app.inquiry.ui.InquiryHeaderBaseItem
import app.inquiry.ui.InquiryHeaderShopItem
import app.inquiry.ui.InquirySectionItem
import app.inquiry.ui.InquirySendButtonItem
import app.inquiry.ui.InquiryShopInfoItem
import app.inquiry.ui.InquiryTicketInfoItem
import app.inquiry.ui.InquiryUserInfoItem

/**
 * The constructor arguments are only copied into private fields. bind can be called again: it
 * replaces the inquiry, rebuilds the rows and creates a new adapter and controller.
 */
class InquiryViewModel(context: Context, compositeDisposable: CompositeDisposable, inquiryForShopRepository: ShopContactRepository, inquiryForBASERepository: InquiryRepository, apiErrorHandler: ApiErrorHandler, navigator: AppNavigator, autoBackupPreferences: PaySessionStore, basePrefManager: AppPrefs, baseBuildConfig: EnvironmentConfig) : BaseObservable() {
    /**
     * Stays null until setListener is called. Every handler calls it with a safe call, so a result
     * that arrives while it is null shows no message.
     */
    private var listener: InquiryListener? = null

    private val context: Context = context
    /**
     * Null until bind runs. With a null inquiry, buildItems adds nothing and the list stays empty.
     */
    private var inquiry: Inquiry? = null
    private val compositeDisposable: CompositeDisposable = compositeDisposable
    private val shopInquiryRepository: ShopContactRepository = inquiryForShopRepository
    private val baseInquiryRepository: InquiryRepository = inquiryForBASERepository
    private val apiErrorHandler: ApiErrorHandler = apiErrorHandler
    private val navigator: AppNavigator = navigator
    /**
     * Set by bind. hideKeyboard reads its recyclerView only to get a window token.
     */
    private var inquiryRecycler: RecyclerController? = null
    /**
     * Reused across binds: buildItems clears it before refilling it.
     */
    private val items = ArrayList<ListItemModel>()

    /**
     * True from the start of a send until its result or error handler runs. onSendClicked ignores
     * taps while it is set, so only one request is in flight at a time.
     */
    val sending: ObservableBoolean = ObservableBoolean(false)

    private val autoBackupPreferences: PaySessionStore = autoBackupPreferences
    private val basePrefManager: AppPrefs = basePrefManager
    private val baseBuildConfig: EnvironmentConfig = baseBuildConfig

    /**
     * The shop send path observes on AndroidSchedulers.mainThread(), so its calls to these methods arrive on the
     * main thread.
     */
    interface InquiryListener{
        fun showSuccess(msg: String)
        fun showError(msg: String)
    }

    /**
     * Each holder sets its row model on the layout's binding and runs executePendingBindings so
     * the views are filled during the bind call itself. This holder also sets LinkMovementMethod
     * after binding so links in its text view respond to taps.
     */
    class HeaderBaseViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<TextBinding>(context, parent, R.layout.view_inquiry_item_header_base){
        fun bind(headerBase: InquiryHeaderBaseItem){
            binding?.setViewModel(headerBase)
            binding?.executePendingBindings()

            binding?.linkTextView?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    class HeaderShopViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<HeaderShopBinding>(context, parent, R.layout.view_inquiry_item_header_shop){
        fun bind(headerShop: InquiryHeaderShopItem){
            binding?.setViewModel(headerShop)
            binding?.executePendingBindings()
        }
    }

    class SectionTitleViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ContentDataBinding>(context, parent, R.layout.view_inquiry_item_section_title){
        fun bind(sectionTitle: InquirySectionItem){
            binding?.setContentData(sectionTitle)
            binding?.executePendingBindings()
        }
    }

    class ShopInfoViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ContentBinding>(context, parent, R.layout.view_inquiry_item_shop_info){
        fun bind(shopInfo: InquiryShopInfoItem){
            binding?.setContent(shopInfo)
            binding?.executePendingBindings()
        }
    }

    class UserInfoViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<UserInfoBinding>(context, parent, R.layout.view_inquiry_item_user_info){
        fun bind(userInfo: InquiryUserInfoItem){
            binding?.setViewModel(userInfo)
            binding?.executePendingBindings()
        }
    }

    class TicketInfoViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<HistoryViewModelBinding>(context, parent, R.layout.view_inquiry_item_ticket_info){
        fun bind(ticketInfo: InquiryTicketInfoItem){
            binding?.setHistoryViewModel(ticketInfo)
            binding?.executePendingBindings()
        }
    }

    class ContentViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<SelectionBinding>(context, parent, R.layout.view_inquiry_item_content){
        fun bind(content: InquiryContentItem){
            binding?.setModel(content)
            binding?.executePendingBindings()
        }
    }

    class SendButtonViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<DialogHandlerBinding>(context, parent, R.layout.view_inquiry_item_send_button){
        fun bind(sendButton: InquirySendButtonItem){
            binding?.setHandler(sendButton)
            binding?.executePendingBindings()
        }
    }

    /**
     * The two `when` blocks must list the same types. onBindViewHolder casts the holder to the
     * class created for that type, so a type missing from one block would make that cast fail.
     * Types not listed go to the superclass. The content row matches on contentViewType rather
     * than viewType.
     */
    private class InquiryAdapter(context: Context) : ObservableAdapter(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return when (viewType){
                InquiryHeaderBaseItem.viewType -> HeaderBaseViewHolder(getContext2(), parent)
                InquiryHeaderShopItem.viewType -> HeaderShopViewHolder(getContext2(), parent)
                InquirySectionItem.viewType -> SectionTitleViewHolder(getContext2(), parent)
                InquiryShopInfoItem.viewType -> ShopInfoViewHolder(getContext2(), parent)
                InquiryUserInfoItem.viewType -> UserInfoViewHolder(getContext2(), parent)
                InquiryTicketInfoItem.viewType -> TicketInfoViewHolder(getContext2(), parent)
                InquiryContentItem.contentViewType -> ContentViewHolder(getContext2(), parent)
                InquirySendButtonItem.viewType -> SendButtonViewHolder(getContext2(), parent)
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            // The item cast assumes that the row at this position is the class whose view type
            // matched.
            val viewType = getItemViewType(position)
            when (viewType){
                InquiryHeaderBaseItem.viewType -> (holder as HeaderBaseViewHolder).bind(getItem(position) as InquiryHeaderBaseItem)
                InquiryHeaderShopItem.viewType -> (holder as HeaderShopViewHolder).bind(getItem(position) as InquiryHeaderShopItem)
                InquirySectionItem.viewType -> (holder as SectionTitleViewHolder).bind(getItem(position) as InquirySectionItem)
                InquiryShopInfoItem.viewType -> (holder as ShopInfoViewHolder).bind(getItem(position) as InquiryShopInfoItem)
                InquiryUserInfoItem.viewType -> (holder as UserInfoViewHolder).bind(getItem(position) as InquiryUserInfoItem)
                InquiryTicketInfoItem.viewType -> (holder as TicketInfoViewHolder).bind(getItem(position) as InquiryTicketInfoItem)
                InquiryContentItem.contentViewType -> (holder as ContentViewHolder).bind(getItem(position) as InquiryContentItem)
                InquirySendButtonItem.viewType -> (holder as SendButtonViewHolder).bind(getItem(position) as InquirySendButtonItem)
                else -> super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Sends name, mail address, order id, title and text to the shop. The arguments passed to
     * sendShopContact put orderId before title.
     */
    private fun sendShopInquiry(inquiry: Inquiry) {
        val shopId = inquiry.inquiryShop?.shopId ?: ""
        val name = inquiry.name
        val email = inquiry.mailAddress
        val title = inquiry.title
        val orderId = inquiry.orderId
        val content = inquiry.inquiry

        // Set before subscribing, so a second tap during the request is ignored by onSendClicked.
        sending.set(true)

        // The request runs on Schedulers.io() and its result is handled on AndroidSchedulers.mainThread().
        val disposable = shopInquiryRepository
            .sendShopContact(shopId, name, email, orderId, title, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    handleShopResult(result)
                },
                { error ->
                    handleShopError(error)
                }
            )
        // Added so that disposeSubscriptions cancels a request still in flight and its handlers
        // never run.
        compositeDisposable.add(disposable)
    }

    /**
     * The operator inquiry carries the ticket id but no title or order id. Its text gets the
     * device block from buildDebugInfo appended.
     */
    private fun sendBaseInquiry(inquiry: Inquiry) {
        val ticketId = inquiry.ticketId
        val userName = inquiry.name
        val userMailAddress = inquiry.mailAddress
        // For example, the text "Hi" is sent as "Hi", then two newlines, a dashed line, five
        // labelled lines and a closing dashed line.
        val contents = inquiry.inquiry + buildDebugInfo()

        sending.set(true)

        val disposable = this.baseInquiryRepository
            .sendInquiry(userName, ticketId, userMailAddress, contents)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleBaseResponse(it) },
                { handleBaseError(it) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Clears the flag first so the button works again whatever the outcome. A failed result uses
     * the server's message, or the local failure string when that message is null.
     */
    private fun handleShopResult(result: InquiryResult) {
        sending.set(false)

        if (result.success) {
            listener?.showSuccess(ShareLinkHelper.getRemoteString("and_inquiry_send_comp_message_shop"))
        } else {
            listener?.showError(result.message ?: context.getString(R.string.inquiry_send_failure_message))
        }
    }

    /**
     * A maintenance response only shows the maintenance notice. Otherwise result and error are
     * checked separately: a response with both triggers both callbacks, a response with neither
     * triggers none, and the flag is cleared in every case.
     */
    private fun handleBaseResponse(response: InquiryResponse) {
        sending.set(false)
        if (response.isMaintenance) {
            ResponseBase1.showMaintenance(response)
        } else {
            if (response.result != null) {
                listener?.showSuccess(ShareLinkHelper.getRemoteString("and_inquiry_send_comp_message_base"))
            }
            if (response.error != null) {
                val res = response.errorMessage
                // An empty server message falls back to the local failure string.
                listener?.showError(if (res.isNotEmpty()) res else context.getString(R.string.inquiry_send_failure_message))
            }
        }
    }

    /**
     * Logs the error and clears the flag, then starts from the local failure message. That message
     * is replaced only when a RetrofitException maps through apiErrorHandler to a ResponseError
     * that has a userMessage. Network and other errors keep the default.
     */
    private fun handleShopError(error: Throwable) {
        AppLog.logFatal(error)
        sending.set(false)

        var errorMessage = context.getString(R.string.inquiry_send_failure_message)
        if (error is RetrofitException) {
            val responseError: ResponseErrorBase? = apiErrorHandler.handleError(error)
            if (responseError is ResponseError) {
                errorMessage = responseError.error?.userMessage ?: errorMessage
            }
        }

        listener?.showError(errorMessage)
    }

    /**
     * Unlike the shop path, this does not consult apiErrorHandler and always shows the generic
     * failure message.
     */
    private fun handleBaseError(error: Throwable){
        AppLog.logFatal(error)
        sending.set(false)

        listener?.showError(context.getString(R.string.inquiry_send_failure_message))
    }

    /**
     * Operator inquiry rows: header, ticket info, content, send button. Shop inquiry rows: header,
     * then three section titles each followed by its rows (shop info, user info, content), then
     * the send button. The button is created first so the updateButton lambda can capture it.
     */
    private fun buildItems() {
        items.clear()
        inquiry?.let {
            val sendButton = InquirySendButtonItem(context, navigator, it) { onSendClicked(it) }
            // Passed to each editable row. Calling it recomputes isCanSend on the current inquiry
            // and pushes the result to the button.
            val updateButton = { updateSendButton(sendButton, it) }
            if (it.isBaseInquiry) {
                items.add(InquiryHeaderBaseItem(context, navigator, it))
                items.add(InquiryTicketInfoItem(context, navigator, it, updateButton))
            } else {
                items.add(InquiryHeaderShopItem(context, navigator, it))

                items.add(InquirySectionItem(context.getString(R.string.inquiry_section_title_shop)))
                items.add(InquiryShopInfoItem(context, navigator, it))

                items.add(InquirySectionItem(context.getString(R.string.inquiry_section_title_user)))
                items.add(InquiryUserInfoItem(context, navigator, it, updateButton))

                items.add(InquirySectionItem(context.getString(R.string.inquiry_section_title_content)))
            }
            items.add(InquiryContentItem(context, navigator, it, updateButton))
            items.add(sendButton)
        }
    }

    private fun onSendClicked(inquiry: Inquiry) {
        // Drops the tap while a request is running or while the form is incomplete according to
        // isCanSend.
        if (sending.get() || !inquiry.isCanSend) return

        // Done before the request so the keyboard does not cover the success or error message.
        hideKeyboard()

        if (inquiry.isBaseInquiry) {
            sendBaseInquiry(inquiry)
        } else {
            sendShopInquiry(inquiry)
        }
    }

    private fun updateSendButton(sendButton: InquirySendButtonItem, inquiry: Inquiry){
        sendButton.setCanSend(inquiry.isCanSend)
    }

    fun setListener(listener: InquiryListener) {
        this.listener = listener
    }

    /**
     * After this the composite stays disposed. RxJava disposes anything added to it later straight
     * away, so a later send would never report back; call this only when the screen is finished.
     */
    fun disposeSubscriptions() {
        compositeDisposable.dispose()
    }

    /**
     * The inquiry must be stored before buildItems, which reads it. The rows are added to the
     * adapter before the controller attaches it to the possibly null recyclerView.
     */
    fun bind(inquiry: Inquiry?, recyclerView: RecyclerView?) {
        this.inquiry = inquiry
        val adapter = InquiryAdapter(context)
        buildItems()
        adapter.addItems(items)
        inquiryRecycler = LinearRecyclerController(context, recyclerView, LinearLayoutManager(context), adapter)
    }

    // Device and app details appended to inquiries sent to the service operator.
    private fun buildDebugInfo(): String {
        return StringBuilder()
            .append("\n\n")
            .append("---------------------------")
            .append("\n")
            .append("unique key       : ")
            .append(basePrefManager.uniqueKey)
            .append("\n")
            .append("pay session id   : ")
            .append(autoBackupPreferences.paySessionId)
            .append("\n")
            .append("app version code : ")
            .append(baseBuildConfig.versionCode)
            .append("\n")
            .append("app version name : ")
            .append(baseBuildConfig.trackingId)
            .append("\n")
            .append("os version code  : ")
            .append(Build.VERSION.SDK_INT)
            .append("\n")
            .append("---------------------------")
            .toString()
    }

    /**
     * Does nothing unless the system service is an InputMethodManager and a recycler view exists
     * to supply a window token. Flag 0 requests no special hide behaviour.
     */
    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            if (inquiryRecycler?.recyclerView != null) {
                imm.hideSoftInputFromWindow(inquiryRecycler?.recyclerView?.windowToken, 0)
            }
        }
    }
}
