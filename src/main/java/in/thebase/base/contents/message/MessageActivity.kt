/*
 * Runs a chat screen between the user and a shop. onCreate injects dependencies, passes the intent
 * extras to MessageListViewModel, binds the layout and toolbar, and then calls subscribeEvents to
 * wire the views and start the first load. A sent message is built from the input text, the
 * selected item and an optional attached image, passed to the view model and shown in the recycler
 * at once. View-model callbacks and LiveData then add newer, latest or older pages, replace sent
 * rows and raise a resend dialog for failures. Drafts are restored when the latest page arrives
 * and saved in onDestroy, keyed by room id.
 */
package `in`.thebase.base.contents.message

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsManager
import app.chat.message.MessageListAdapter
import app.chat.message.MessageListData
import app.notify.ScreenNames
import app.notify.SessionHelper
import app.notify.ToolbarController
import app.dialogs.ConfirmDialogFragment
import io.reactivex.disposables.CompositeDisposable
import app.analytics2.EventNameBuilder
import app.glide.util.GlideHelper
import app.analytics3.InquiryEvent
import app.cart.ItemClient
import app.inquiry.ui.InquiryChoiceViewModel
import navigation.setOnLoadMoreListener
import app.navigation3.AppNavigator
import prefs.AppPrefs
import app.fcm.ShareLinkHelper
import app.message.MessagesRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import app.shop.toInquiryShop
import org.greenrobot.eventbus.Subscribe
import app.analytics.image.CloseImagePreviewEvent
import app.analytics.image.SelectImageEvent
import ui.MessageFragmentBinding
import ui.ViewToolbarShopButtonBinding
import app.deeplink.AppEventBus
import app.deeplink.EventBusHelper
import app.deeplink.DateUtils
import app.deeplink.MessageEvent
import app.deeplink.ToastHelper

import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.ResponseError
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.message.Message
import `in`.thebase.base.view.activity.BaseActivity

import javax.inject.Inject

import org.greenrobot.eventbus.ThreadMode

/**
 * Also acts as ImageSourceDialogFragment's listener, so the image-source dialog reports the camera
 * or gallery choice back through onImageSourceSelected.
 */
class MessageActivity :
    BaseActivity(),
    ImageSourceDialogFragment.ImageSourceListener {
    /**
     * Assigned in onCreate before subscribeEvents runs; every listener set up in setupViews reads
     * it, so nothing may touch it earlier.
     */
    private lateinit var binding: MessageFragmentBinding
    /**
     * Taken from the recycler after setUpAdapter in setupViews; it stays null until then.
     */
    private var messageAdapter: MessageListAdapter? = null
    /**
     * Created in onCreate and read by onSignInOut; being lateinit, any access before onCreate
     * assigns it throws.
     */
    private lateinit var loginViewModel: InquiryChoiceViewModel

    /**
     * Holds the key_default_message extra until setupViews puts it in the input field; it is then
     * nulled so it is applied only once.
     */
    private var defaultMessage: String? = null
    /**
     * The attached image. When non-null, the send button includes it in the message; clearImage
     * resets it together with the preview and the sending flag.
     */
    private var imageUri: Uri? = null

    @Inject lateinit var baseClient: BaseClient
    @Inject lateinit var apiErrorHandler: ApiErrorHandler
    @Inject lateinit var statusManager: SessionHelper
    @Inject lateinit var messagesRepository: MessagesRepository
    @Inject lateinit var getItemRepository: ItemClient
    @Inject lateinit var basePrefManager: AppPrefs
    @Inject lateinit var navigation: AppNavigator

    /**
     * Obtained through viewModels(), so it is scoped to this activity and outlives configuration
     * changes.
     */
    private val viewModel: MessageListViewModel by viewModels()

    /**
     * Holds the event-bus subscription from subscribeEvents and is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * TakePicture only reports success, not a URI. The callback therefore reads the target URI
     * back from basePrefManager, where openCamera stored it.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.TakePicture(),
        ) { success ->
            if (success) {
                // If no URI was stored, a successful capture is ignored without any message.
                basePrefManager.temporaryCameraImageUri?.let { uri ->
                    if (isImageSizeValid(uri)) {
                        // Marks the input as holding an image; clearImage sets it back to false.
                        viewModel.setSending(true)
                        GlideHelper.getRequestManager(this)?.load(uri)?.into(binding.inputArea.imagePreview)
                        imageUri = uri
                    } else {
                        Toast.makeText(
                            this,
                            R.string.message_image_size_error,
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }
            }
        }

    /**
     * PickVisualMedia returns null when the user cancels, and that case is ignored.
     */
    private val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
        ) { uri ->
            uri?.let { selectedUri ->
                if (isImageSizeValid(selectedUri)) {
                    viewModel.setSending(true)
                    GlideHelper.getRequestManager(this)?.load(selectedUri)?.into(binding.inputArea.imagePreview)
                    imageUri = selectedUri
                } else {
                    Toast.makeText(
                        this,
                        R.string.message_image_size_error,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }

    /**
     * setupViews must come before refresh, because it assigns viewModel.listener and the LiveData
     * observers that receive the results of the refresh.
     */
    private fun subscribeEvents() {
        setupViews()

        viewModel.refresh()

        val disposable =
            AppEventBus
                .observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event is MessageEvent) {
                        // Only MessageEvent values act here; the message row with that id gets its
                        // image replaced.
                        binding.recycler.replaceMessageImage(event.messageId)
                    }
                }
        disposable.addTo(disposables)
    }

    /**
     * Inserts a MediaStore row first to get a content URI that the camera app writes the photo
     * into.
     */
    private fun openCamera() {
        val contentValues =
            ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, "camera_picture.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }

        // With no content resolver, nothing is inserted and no feedback is shown.
        val resolver = contentResolver ?: return

        val uri =
            resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues,
            )

        // A null URI from insert also ends the call silently.
        if (uri != null) {
            try {
                cameraLauncher.launch(uri)
                // Runs only if launch did not throw. When no camera app exists, the toast is shown
                // and the stored URI is left as it was.
                basePrefManager.temporaryCameraImageUri = uri
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    R.string.message_camera_app_not_found_error,
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    private fun openGallery() {
        // ImageOnly limits the picker to images.
        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Used by the resend dialog. The item returned by sendMessage replaces the failed row instead
     * of being appended.
     */
    private fun addSentMessage(message: Message) {
        val item = viewModel.sendMessage(message)
        binding.recycler.replaceMessage(item)
    }

    /**
     * The event name is built from the parts "tap", "error" and "message", with no extra
     * parameters.
     */
    private fun logSendErrorEvent() {
        AnalyticsManager.logEvent(
            EventNameBuilder.buildEventNameWithOption(
                "tap",
                "error",
                "message",
            ),
        )
    }

    /**
     * Logs nothing when the view model has no shop yet.
     */
    private fun logShopNavigation() {
        val shopId =
            viewModel.shop?.shopId
                ?: return

        val bundle = Bundle()
        bundle.putString("shop_id", shopId)
        AnalyticsManager.logEvent(
            EventNameBuilder.buildEventNameWithOption("tap", "shop", "navigation"),
            bundle,
        )
    }

    /**
     * Only builds and sends an InquiryEvent carrying the shop id; it does not navigate anywhere
     * itself.
     */
    private fun openShopPage(shopId: String?) {
        InquiryEvent()
            .setShopId(shopId)
            .build()
            .send()
    }

    /**
     * Asks the view model for the failed messages stored for this room; they arrive later through
     * failedMessages and messageList.
     */
    private fun selectRoom(roomUniqueId: String) {
        viewModel.setFailedMessageList(roomUniqueId)
    }

    /**
     * A positive answer resends through addSentMessage. A negative answer removes the row and
     * deletes the stored failure.
     */
    private fun showReSendDialog(failedMessage: Message) {
        val dialog =
            ConfirmDialogFragment.newInstanceWithRedButtons(
                getString(R.string.message_send_failure_title),
                getString(
                    R.string.message_send_failure_message,
                ),
                getString(
                    R.string.message_send_failure_button_positive,
                ),
                getString(
                    R.string.message_send_failure_button_negative,
                ),
                false,
                true,
                true,
            ) { isPositiveButton ->
                if (isPositiveButton) {
                    addSentMessage(failedMessage)
                } else {
                    binding.recycler.removeMessage(failedMessage)
                    viewModel.deleteSendFailure(failedMessage)
                }
            }
        // The dialog is shown only once the activity is resumed, so a failure reported while
        // paused waits rather than committing a fragment transaction in the background.
        lifecycleScope.launchWhenResumed {
            dialog.show(supportFragmentManager, this@MessageActivity.javaClass.name)
        }
    }

    /**
     * The cast assumes a LinearLayoutManager and throws ClassCastException otherwise. True when
     * findFirstVisibleItemPosition() returns 0.
     */
    private val isListAtTop: Boolean
        get() = (binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0

    /**
     * Wires every view listener and view-model callback. It is called once, from subscribeEvents.
     */
    private fun setupViews() {
        (binding.recycler).setUpAdapter(navigation)
        messageAdapter = binding.recycler.messageAdapter

        binding.inputArea.inquiryButton.setOnClickListener {
            // Does nothing until the view model has a shop; then it opens the inquiry page and
            // sends the analytics event.
            viewModel.shop?.let {
                webController.openInquiry(
                    this,
                    it.toInquiryShop(),
                    viewModel.orderId,
                )
                openShopPage(it.shopId)
            }
        }

        // Runs on every layout pass, so the recycler footer keeps matching the input area's height
        // as the area grows or shrinks.
        binding.inputArea.root.viewTreeObserver.addOnGlobalLayoutListener {
            binding.recycler.setFooterHeight(binding.inputArea.root.height)
        }

        binding.inputArea.messageEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Rebinds adapter position 0 on each keystroke.
                    binding.recycler.messageAdapter.notifyItemChanged(0)
                }

                override fun afterTextChanged(s: Editable?) {
                    // Stores the current text length, or 0 when the Editable is null; for example,
                    // typing "hi" sets it to 2.
                    viewModel.unreadCount = s?.toString()?.length ?: 0
                }
            },
        )
        // Sends the analytics event first, then shows the dialog that reports back through
        // onImageSourceSelected.
        binding.inputArea.imageButton.setOnClickListener {
            SelectImageEvent("message").build().send()
            ImageSourceDialogFragment()
                .show(supportFragmentManager, "SelectImageSourceDialogFragment")
        }
        // Builds the outgoing message from the typed text, the selected item's id if any, the
        // image URI string if any, and the current time in milliseconds.
        binding.inputArea.sendButton.setOnClickListener {
            val messageText = binding.inputArea.messageEditText.text.toString()
            val itemId =
                viewModel.items
                    .get()?.id
            val sentMessage =
                Message.newInstanceSend(
                    messageText,
                    itemId,
                    imageUri?.toString(),
                    DateUtils.currentMillis(),
                )
            // sendMessage returns the item to display; it is added to the list before any server
            // result.
            val item = viewModel.sendMessage(sentMessage)
            binding.recycler.addMessage(item, true, true)
            binding.inputArea.messageEditText.text
                ?.clear()
            // Clears the text and the image so the next send starts empty. The selected item is
            // not cleared here; it is cleared when messageItems emits.
            clearImage()
        }

        // Clears the attached item, so later sends carry a null itemId.
        binding.inputArea.removeItemButton.setOnClickListener { viewModel.items.set(null) }

        binding.inputArea.imagePreviewLayout.setOnClickListener {
            imageUri?.let { UriImagePreviewActivity.start(this, it.toString()) }
        }

        binding.inputArea.closeImageButton.setOnClickListener {
            CloseImagePreviewEvent("message").build().send()
            clearImage()
        }

        // The toolbar title follows the shop once the view model loads it, because setupToolbar
        // skips the title while the activity is not resumed.
        viewModel.shopChangeListener = { shop ->
            toolbarController?.setTitleText(shop.name)
        }

        binding.shopHeader.setOnClickListener {
            viewModel.shop?.let {
                webController.openInquiry(
                    this,
                    it.toInquiryShop(),
                    viewModel.orderId,
                )
                openShopPage(it.shopId)
            }
        }

        // The help button and the help text below both open the same remotely configured URL.
        binding.helpButton.setOnClickListener {
            webController.openUriString(
                ShareLinkHelper.getRemoteString("message_help_url"),
            )
        }

        binding.inputArea.helpText.setOnClickListener {
            webController.openUriString(
                ShareLinkHelper.getRemoteString("message_help_url"),
            )
        }

        // Receives the paged results. Newer and latest pages are added with the first flag true,
        // older pages with false.
        viewModel.listener =
            object : MessageListViewModel.MessageListener {
                // The footer is ensured only when both the binding's enabled flag and
                // isSendEnabled are true. isSendEnabled is reset after every call, even when the
                // list is empty.
                override fun onNewerMessages(messageList: List<MessageListData>) {
                    if (messageList.isNotEmpty()) {
                        if (binding.getEnabled() == true && viewModel.isSendEnabled) {
                            (binding.recycler).ensureFooter()
                        }
                        (binding.recycler).addMessages(
                            messageList,
                            true,
                            false,
                        )
                    }
                    viewModel.isSendEnabled = false
                }

                // After showing the latest page, the draft is restored only if the field is blank.
                // A default message set earlier by setupViews therefore wins over a saved draft.
                override fun onLatestMessages(messageList: List<MessageListData>) {
                    (binding.recycler).addMessages(messageList, true, true)
                    viewModel.roomUniqueId?.let {
                        val draft = binding.inputArea.messageEditText
                        if (draft.text
                                .toString()
                                .isBlank()
                        ) {
                            draft.setText(messagesRepository.getDraft(it))
                        }
                        // With failed messages loaded, the room is then either brought up to date
                        // from local history or a resume event is posted instead.
                        selectRoom(it)
                        if (messagesRepository.hasLocalMessages(it)) {
                            viewModel.loadNewerMessages()
                        } else {
                            viewModel.postResumeEvent()
                        }
                    }
                }

                override fun onOlderMessages(messageList: List<MessageListData>) {
                    (binding.recycler).addMessages(
                        messageList,
                        false,
                        false,
                    )
                }

                // Only a RetrofitException that the handler maps to a ResponseError with a
                // userMessage shows a toast; any other error is dropped silently.
                override fun onError(e: Throwable) {
                    if (e is RetrofitException) {
                        val apiError = apiErrorHandler.handleError(e)
                        if (apiError is ResponseError) {
                            apiError.error?.userMessage?.let {
                                ToastHelper.showText(
                                    this@MessageActivity,
                                    it,
                                )
                            }
                        }
                    }
                }
            }

        (binding.recycler).setOnLoadMoreListener {
            // Fires when the recycler asks for more items and loads the next older page.
            viewModel.loadOlderMessages()
        }

        (binding.recycler).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // The enabled flag is set by refreshIfNotAtTop while position 0 is off screen,
                    // and this clears it once position 0 is visible again.
                    if (isListAtTop) {
                        binding.setEnabled(false)
                    }
                }
            },
        )
        binding.scrollToLatest.root.setOnClickListener {
            // Jumps straight to adapter position 0.
            binding.recycler.scrollToPosition(0)
        }
        // Runs synchronously at the end of setup, before any page arrives, so onLatestMessages
        // then sees a non-blank field.
        defaultMessage?.let {
            binding.inputArea.messageEditText.setText(it)
            defaultMessage = null
        }

        // Each restored message gets a click handler that opens the resend dialog and is marked
        // selected before it is added.
        viewModel.messageList.observe(this) { messageList ->
            messageList.forEach { message ->
                val item = viewModel.toMessageItem(message)
                item.clickListener = { showReSendDialog(it) }
                item.selected.set(true)
                binding.recycler.addMessage(item, true, true)
            }
        }

        // A confirmed sent item clears the attached item and replaces its pending row.
        viewModel.messageItems.observe(this) { item ->
            viewModel.items.set(null)
            binding.recycler.replaceMessage(item)
        }

        // Removing before adding moves the notice's message row instead of duplicating it.
        viewModel.notices.observe(this) {
            binding.recycler.removeMessage(it.message)
            binding.recycler.addMessage(it.messageViewData, true, true)
        }

        // Each failure opens the dialog at once. Its row is also made tappable, reopening the
        // dialog and logging the send-error event.
        viewModel.failedMessages.observe(this) {
            showReSendDialog(it)
            binding.recycler.resendMessage(it) { tappedMessage ->
                showReSendDialog(tappedMessage)
                logSendErrorEvent()
            }
        }
    }

    /**
     * Resets the sending flag, the preview and imageUri together; both the send and the
     * close-image paths rely on this.
     */
    private fun clearImage() {
        viewModel.setSending(false)
        binding.inputArea.imagePreview
            .setImageURI(null)
        imageUri = null
    }

    /**
     * Reads OpenableColumns.SIZE from the first row of the URI's query; the use block closes the
     * cursor. A null cursor shows a generic error and rejects the image.
     */
    private fun isImageSizeValid(uri: Uri): Boolean {
        val cursor =
            contentResolver?.query(uri, null, null, null, null)
                ?: run {
                    Toast.makeText(this, R.string.message_default_error, Toast.LENGTH_LONG).show()
                    return false
                }

        return cursor.use {
            val sizeIndex =
                it.getColumnIndex(
                    OpenableColumns.SIZE,
                )
            it.moveToFirst()
            val fileSize = it.getLong(sizeIndex)
            // 7 MB upper limit
            fileSize < 7340032L
        }
    }

    /**
     * Returns the view model's shopId, not roomUniqueId.
     */
    val currentRoomId: String? get() = viewModel.shopId

    /**
     * Both enum cases are handled, so each choice starts its matching launcher.
     */
    override fun onImageSourceSelected(selected: ImageSourceDialogFragment.ImageSource) {
        when (selected) {
            ImageSourceDialogFragment.ImageSource.CAMERA -> openCamera()
            ImageSourceDialogFragment.ImageSource.GALLERY -> openGallery()
        }
    }

    /**
     * An EventBus subscriber delivered on the main thread. Signing in resets the view model;
     * signing out shows the login prompt and the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInOut(event: EventBusHelper.SignInStateEvent) {
        if (event.signIn) {
            viewModel.reset()
        } else {
            loginViewModel.isVisible = true
            viewModel.showLoading()
        }
    }

    /**
     * Marks the enabled flag only when scrolled away from position 0; newer messages load in
     * either case.
     */
    fun refreshIfNotAtTop() {
        if (!isListAtTop) binding.setEnabled(true)
        viewModel.loadNewerMessages()
    }

    /**
     * Injection has to run before any injected field is read. subscribeEvents comes last because
     * it needs the binding and an initialized view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectMessageActivity(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        val screenName: String = ScreenNames.getScreenName(this::class.java)
        // Every extra may be absent, and then its argument is null. start supplies a Shop, while
        // startWithShopId supplies only a shop id.
        viewModel.initialize(
            screenName,
            intent?.extras?.getString("key_room_unique_id"),
            intent?.extras?.getParcelable<Shop>("key_shop"),
            intent?.extras?.getString("key_shop_id"),
            intent?.extras?.getParcelable<Item>("key_item"),
            intent?.extras?.getString("key_order_id"),
            messagesRepository,
            getItemRepository,
            statusManager,
            secondaryHelper,
            navigation,
        )
        // Applied later, in setupViews.
        defaultMessage = intent?.extras?.getString("key_default_message")
        binding.setMessageViewModel(viewModel)
        loginViewModel =
            InquiryChoiceViewModel(
                object : InquiryChoiceViewModel.ChoiceClickListener {
                    override fun onItemClicked() {
                        webController.showBooleanDialog(null)
                    }
                },
                R.string.message_login_text_1,
                R.string.message_login_text_2,
            )
        binding.setUser(loginViewModel)
        // The enabled flag starts false and is changed only by refreshIfNotAtTop and the scroll
        // listener.
        binding.setEnabled(false)

        // Runs during onCreate, before RESUMED, so setupToolbar adds the shop button but leaves
        // the title to shopChangeListener.
        setupToolbar(toolbarController)
        setupMenuPane()
        setToolbarElevation(true)

        subscribeEvents()
    }

    /**
     * The draft is saved before binding.unbind, since it reads the input field. Nothing is saved
     * when no room id is known.
     */
    override fun onDestroy() {
        viewModel.roomUniqueId?.let { roomUniqueId ->
            val draftText = binding.inputArea.messageEditText.text.toString()
            messagesRepository.saveDraft(roomUniqueId, draftText)
        }
        disposables.dispose()
        viewModel.clear()
        binding.unbind()
        super.onDestroy()
    }

    /**
     * Tracks the screen again after a dialog is dismissed, the same way onResume does.
     */
    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("message")
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("message")
    }

    /**
     * Inflates a standalone shop button, sizes it square from toolbar_right_icon_size and adds it
     * to the toolbar; tapping it opens the shop and logs the navigation event.
     */
    override fun setupToolbar(tbm: ToolbarController?) {
        super.setupToolbar(tbm)
        setBackButtonVisible(true)
        val inflater = LayoutInflater.from(this)
        val binding: ViewToolbarShopButtonBinding =
            ViewToolbarShopButtonBinding
                .inflate(
                    inflater,
                    null as ViewGroup?,
                    false,
                )
        val btn = binding.root
        btn.setOnClickListener {
            webController.openShop(viewModel.shopId)
            logShopNavigation()
        }

        val iconSize = resources.getDimensionPixelSize(R.dimen.toolbar_right_icon_size)
        btn.layoutParams =
            ViewGroup.LayoutParams(
                iconSize,
                iconSize,
            )

        tbm?.addView(btn)
        // The title is set here only when already resumed; otherwise shopChangeListener sets it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            tbm?.setTitleText(viewModel.shop?.name)
        }
    }

    /**
     * The two builders differ only in whether they pass a full Shop or just its id, plus the order
     * id, which only start sets.
     */
    companion object {
        /**
         * Exposed as a static method for Java callers. Null optional arguments are still written
         * as extras and read back in onCreate as null.
         */
        @JvmStatic
        fun start(
            context: Context,
            shop: Shop,
            item: Item? = null,
            variationId: String? = null,
            orderId: String? = null,
            roomUniqueId: String? = null,
            defaultMessage: String? = null,
        ) {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra("key_shop", shop)
            intent.putExtra("key_item", item)
            intent.putExtra("key_variation_id", variationId)
            intent.putExtra("key_order_id", orderId)
            intent.putExtra("key_room_unique_id", roomUniqueId)
            intent.putExtra("key_default_message", defaultMessage)
            context.startActivity(intent)
        }

        /**
         * Sets key_shop_id instead of key_shop, so onCreate passes a null Shop and the view model
         * has only the id.
         */
        fun startWithShopId(
            context: Context,
            shopId: String,
            item: Item? = null,
            variationId: String? = null,
            roomUniqueId: String? = null,
            defaultMessage: String? = null,
        ) {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra("key_shop_id", shopId)
            intent.putExtra("key_item", item)
            intent.putExtra("key_variation_id", variationId)
            intent.putExtra("key_room_unique_id", roomUniqueId)
            intent.putExtra("key_default_message", defaultMessage)
            context.startActivity(intent)
        }
    }
}
