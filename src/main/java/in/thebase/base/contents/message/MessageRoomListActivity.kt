/*
 * Wires the room list to UserRoomListViewModel. loadRooms asks it for rooms through BaseClient and
 * appends what comes back to MessageRoomAdapter, clearing the adapter first on a refresh.
 * loadRooms has four callers: onCreate when a user id exists, a sign-in event, pull-down and the
 * scroll-to-end listener. Unread-count events from AppEventBus arrive on the main thread and are
 * matched against the adapter's rooms by room id. Their subscription is held in disposables until
 * onDestroy.
 */
package `in`.thebase.base.contents.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.message.MessageRoomAdapter
import app.chat.message.MessageRoomItem
import app.chat.message.UserRoomListViewModel
import app.deeplink.AppEventBus
import app.deeplink.EventBusHelper
import app.deeplink.RoomUnreadState
import app.inquiry.ui.InquiryChoiceViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.message.MessagesRepository
import app.notify.SessionHelper
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.view.activity.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import navigation.setOnLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ItemListBaseBinding

/**
 * The user's message rooms, newest first, page by page (more pages load as the list is scrolled to
 * its end; pulling down reloads from the first page). A room opens its conversation. Without a
 * registered account the login prompt shows instead.
 */
class MessageRoomListActivity : BaseActivity() {

    @Inject lateinit var apiErrorHandler: ApiErrorHandler
    @Inject lateinit var appStatusManager: SessionHelper
    @Inject lateinit var baseClient: BaseClient
    @Inject lateinit var messagesRepository: MessagesRepository

    private lateinit var binding: ItemListBaseBinding
    private lateinit var loginViewModel: InquiryChoiceViewModel
    private val viewModel: UserRoomListViewModel by viewModels()
    private val adapter by lazy { MessageRoomAdapter(this) }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields. It must run before anything below reads baseClient,
        // apiErrorHandler or appStatusManager, or those lateinit properties throw as
        // uninitialised.
        activityComponent.injectMessageRoomListActivity(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_room_list)
        // The layout takes its list state from the room view model and its login prompt from
        // loginViewModel, set just below.
        binding.setViewState(viewModel)
        // The prompt's model carries its two text resources, and its tap is handed to
        // webController.showBooleanDialog with a null argument.
        loginViewModel = InquiryChoiceViewModel(
            object : InquiryChoiceViewModel.ChoiceClickListener {
                override fun onItemClicked() {
                    webController.showBooleanDialog(null)
                }
            },
            R.string.message_login_text_1,
            R.string.message_login_text_2,
        )
        binding.setItemModel(loginViewModel)

        adapter.setNotifyChanges(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Reaching the end asks for the next page without clearing, so the new rooms are appended
        // below the ones already shown.
        binding.recyclerView.setOnLoadMoreListener { loadRooms(false) }
        binding.swipeRefresh.setOnRefreshListener { loadRooms(true) }

        setupToolbar(toolbarController)

        // A room whose failed sends change count gets its notice badge updated.
        AppEventBus.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> if (event is RoomUnreadState) updateNotice(event) }
            .addTo(disposables)

        // Without a user id no rooms are requested: the prompt shows, and the rooms come later
        // through onSignInOut.
        if (!appStatusManager.hasUserId()) {
            loginViewModel.isVisible = true
            viewModel.refresh()
        } else {
            loadRooms(true)
        }
    }

    private fun loadRooms(isRefresh: Boolean) {
        // Clearing happens before the request, so the list is empty while the first page loads and
        // old rows are never mixed with new ones.
        if (isRefresh) adapter.clearItems()
        // The success and failure callbacks both stop the swipe spinner. On failure no rows are
        // added, and error handling is left to apiErrorHandler inside the view model.
        viewModel.loadMessages(
            baseClient,
            { rooms ->
                binding.swipeRefresh.isRefreshing = false
                adapter.addItems(rooms)
            },
            { binding.swipeRefresh.isRefreshing = false },
            apiErrorHandler,
            isRefresh,
        )
    }

    /** Signing in from the prompt loads the rooms. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInOut(event: EventBusHelper.SignInStateEvent) {
        // A sign-out event (signIn false) is ignored, so the rows already shown stay and the
        // prompt stays hidden.
        if (event.signIn) {
            loginViewModel.isVisible = false
            loadRooms(true)
        }
    }

    private fun updateNotice(state: RoomUnreadState) {
        // Every row is checked, rows that are not MessageRoomItem are skipped, and every row with
        // a matching room id is updated. A count of 2 sets the notice, a count of 0 clears it.
        adapter.getItems().forEachIndexed { position, item ->
            if (item is MessageRoomItem && item.userRoom.room.id == state.roomUniqueId) {
                item.updateFlags(notice = state.count > 0)
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("message_room_list")
    }

    override fun onDestroy() {
        // Disposed before super, so the event bus stops delivering badge updates to an adapter
        // whose screen is gone.
        disposables.dispose()
        super.onDestroy()
    }

    override fun setupToolbar(controller: ToolbarController?) {
        super.setupToolbar(controller)
        setBackButtonVisible(true)
        // controller may be null here, and then the title is simply not set.
        controller?.setTitleRes(R.string.message_room_list_title)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, MessageRoomListActivity::class.java))
        }
    }
}
