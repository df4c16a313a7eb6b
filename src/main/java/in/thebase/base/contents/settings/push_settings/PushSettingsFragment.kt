/*
 * Shows the user's per-category push notification switches, loads their current values from the
 * repository and saves the user's changes when the screen pauses. subscribeSettings fetches the
 * settings on an IO thread, and on the main thread applyResponse builds the rows through
 * populateItems, which also records originalSettings and a separate editedSettings built from it.
 * Each toggle comes back through onPushSwitchChanged, which writes into editedSettings and sends
 * an analytics event; onPause passes editedSettings to PushSettingsHandler only when it differs
 * from originalSettings. Settings posted on the EventBus replace both snapshots and update the
 * existing rows in place.
 */
package `in`.thebase.base.contents.settings.push_settings

import analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import app.analytics3.PushSettingEvent
import `in`.thebase.base.R
import `in`.thebase.base.api.responses.PushSettingsGetResponse
import `in`.thebase.base.contents.settings.push_settings.PushSettingItem.PushSettingListener
import `in`.thebase.base.contents.settings.push_settings.PushSettingItem.PushType
import `in`.thebase.base.contents.settings.push_settings.PushSettingItem
import `in`.thebase.base.contents.settings.push_settings.PushTitleItem
import `in`.thebase.base.models.PushSettings
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import logging.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers
import app.navigation3.AppNavigator
import config.EnvironmentConfig
import org.greenrobot.eventbus.ThreadMode
import app.push.PushNotifier
import app.pushsettings.PushSettingsHandler
import app.pushsettings.PushSettingsItemHolder
import app.pushsettings.PushSettingsTitleHolder
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.LinearRecyclerController
import app.ui.recycler.ObservableAdapter
import app.provider.PushSettingsRepository
import io.reactivex.rxkotlin.addTo
import org.greenrobot.eventbus.Subscribe
import ui.PushSettingsBinding
import app.deeplink.AppLog
import app.deeplink.EventBusHelper

/**
 * Implements PushSettingListener because every PushSettingItem built in populateItems is given
 * this fragment as its listener, so switch flips arrive in onPushSwitchChanged.
 */
class PushSettingsFragment : BaseFragment(), PushSettingListener {
    /**
     * Assigned in onCreateView; every use goes through binding?. so a call made before inflation
     * does nothing.
     */
    private var binding: PushSettingsBinding? = null

    /**
     * Its fetchPushSettings is called once per onCreateView, through setupViews.
     */
    @Inject
    lateinit var pushSettingsRepository: PushSettingsRepository //遅延初期化
    @Inject
    lateinit var appHelper: AnalyticsManager
    /**
     * Used only to ask whether notifications are enabled for the app as a whole.
     */
    @Inject
    lateinit var pushHelper: PushNotifier

    @Inject
    lateinit var navigation: AppNavigator
    @Inject
    lateinit var baseBuildConfig: EnvironmentConfig

    /**
     * Baseline snapshot from the last fetch or EventBus event; onPause compares editedSettings
     * against it to decide whether to save.
     */
    private var originalSettings: PushSettings? = null
    /**
     * Working copy that toggles write into; while it is null, toggles are dropped and onPause
     * saves nothing.
     */
    private var editedSettings: PushSettings? = null
    /**
     * Receives the edited settings from onPause.
     */
    @Inject
    lateinit var listener: PushSettingsHandler

    /**
     * Holds the row models and the adapter; stays null if setupRecyclerView ran without a context,
     * and then populateItems and updateLocalSettings do nothing.
     */
    private var itemList: LinearRecyclerController? = null
    private val logTag = LogTag.of(PushSettingsFragment::class.java)
    /**
     * Holds the fetch subscription and is cleared in onDestroy, so a response that arrives after
     * that is not delivered to applyResponse.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, since setupViews calls pushSettingsRepository and reading
        // a lateinit property before injection throws.
        component.injectPushSettingsFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ui.PushSettingsBinding.inflateView(inflater, container, false)
        // Runs after binding is assigned because setupRecyclerView passes binding?.recyclerView to
        // the controller.
        setupViews()
        // Registration happens here so onUpdateLocalPushSettings can receive events;
        // unregistration happens only in onDestroy.
        EventBusHelper.registerSafely(this)
        return binding?.root
    }

    override fun onDestroyView() {
        // onPause has already run by this point. After this, toggles are ignored and nothing is
        // saved until a new fetch fills both snapshots again.
        originalSettings = null
        editedSettings = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventBusHelper.unregisterSafely(this)
        disposables.clear()
        super.onDestroy()
    }

    /**
     * MAIN delivery is what lets updateLocalSettings touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLocalPushSettings(event: EventBusHelper.PushSettingsEvent) {
        // Ignore the event while the fragment is not added
        if (!isAdded()) {
            return
        }

        // update the settings, notify viewController
        updateLocalSettings(event.settings)
    }

    /**
     * The recycler is set up first so itemList exists by the time the fetch result reaches
     * populateItems.
     */
    private fun setupViews() {
        setupRecyclerView()
        subscribeSettings()
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume because the system notification permission can change while
        // the user is away from this screen.
        updateBottomVisibility()
        updateTopVisibility()
    }

    /**
     * Shows the container only when system notifications are off: enabled true gives GONE, false
     * gives VISIBLE.
     */
    private fun updateBottomVisibility() {
        binding?.let { binding ->
            val enabled = pushHelper.areNotificationsEnabled(requireContext())
            binding.container.visibility = when (enabled) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }

    /**
     * Applies the same rule to headerView, with its own areNotificationsEnabled call.
     */
    private fun updateTopVisibility() {
        binding?.let { binding ->
            val enabled = pushHelper.areNotificationsEnabled(requireContext())
            binding.headerView.visibility = when (enabled) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }

    override fun onPause() {
        // Saves only on a real change. For example, turning shopItemInCart on and then off again
        // leaves editedSettings equal to originalSettings under PushSettings equality, so
        // updateSettings is not called.
        editedSettings?.let { settings ->
            if (settings != originalSettings) {
                listener.updateSettings(requireContext(), settings)
            }
        }
        super.onPause()
    }

    private fun setupRecyclerView() {
        context?.let { context ->
            val listController = LinearRecyclerController(context, binding?.recyclerView, LinearLayoutManager(context), PushSettingsAdapter(context))
            itemList = listController.apply {
                notifyLayout()
            }

            itemList?.adapter?.notifyDataSetChanged()
        }

        // The action button inside switchBinding opens the coupons screen.
        binding?.switchBinding?.actionButton?.setOnClickListener {
            navigation.openCoupons(requireContext())
        }
    }

    private fun subscribeSettings() {
        // The fetch runs on the IO scheduler and its result is observed on the main thread, so
        // applyResponse can touch the adapter. Errors go to logError instead of the success path.
        pushSettingsRepository.fetchPushSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> applyResponse(response) },
                        { e -> logError(e) }
                )
                .addTo(disposables)
    }

    private fun logError(e: Throwable) {
        AppLog.logFatal(e)
    }

    @Synchronized
    private fun applyResponse(res: PushSettingsGetResponse) {
        itemList?.refreshData()
        val settings = res.pushSettings

        // Builds the rows and sets both snapshots; the adapter is notified only after all rows are
        // added.
        populateItems(settings)

        itemList?.adapter?.notifyDataSetChanged()
    }

    @Synchronized
    private fun updateLocalSettings(settings: PushSettings) {
        itemList?.let { itemList ->
            val itemModels = itemList.items
            if (itemModels != null && !itemModels.isEmpty()) {
                // Two separate objects are built here so that toggles, which change
                // editedSettings, leave originalSettings as the comparison baseline.
                originalSettings = PushSettings(settings)
                editedSettings = PushSettings(settings)

                // Title rows are skipped; only switch rows carry a pushType.
                val items = itemModels.filterIsInstance(PushSettingItem::class.java)
                for (item in items) {
                    originalSettings?.let { originalSettings ->
                        val value: Boolean? = when (item.pushType) {
                            PushType.FOLLOW_SHOP_NEW_INFORMATION -> originalSettings.torsaLorNewInformation
                            PushType.FOLLOW_SHOP_NEW_ITEM -> originalSettings.torsaLorNewItem
                            PushType.SHOP_DISPATCHED_ITEM -> originalSettings.shopDispatchedItem
                            PushType.SHOP_COUPON_EXPIRE -> originalSettings.shopCouponExpire
                            PushType.SHOP_REMIND_REVIEW -> originalSettings.shopRemindReview
                            PushType.SHOP_ITEM_IN_CART -> originalSettings.shopItemInCart
                            PushType.FAVORITE_ITEM_RESTOCKING_ITEM -> originalSettings.favoriteItemRestockingItem
                            PushType.SHOP_REPLY_MESSAGE -> originalSettings.shopReplyMessage
                            PushType.FAVORITE_ITEM_SALES_START -> originalSettings.favoriteItemSalesStart
                            PushType.PAY_ID_NOTIFICATION -> originalSettings.payIdNotification
                            PushType.COUPON_DISTRIBUTION -> originalSettings.couponDistribution
                        }
                        // A null value for this type leaves the row's switch as it was.
                        value?.let {
                            item.setSwitchOn(it)
                        }
                    }
                }

                itemList.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds rows in a fixed order and adds only those whose field is non-null. A group heading is
     * added only with its group's first field, so if shopDispatchedItem is null but
     * shopReplyMessage is true, the reply row appears with no shop heading above it.
     */
    private fun populateItems(settings: PushSettings) {
        itemList?.let { itemList ->
            val items = itemList.items
            if (items != null) {
                settings.torsaLorNewInformation?.let { switch ->
                    val title = getString(R.string.push_settings_title_follow_shop_new_information)
                    items.add(PushTitleItem(title))
                    val pushType = PushType.FOLLOW_SHOP_NEW_INFORMATION
                    val itemTitle = getString(R.string.push_settings_item_title_follow_shop_new_information)
                    items.add(PushSettingItem(pushType, itemTitle, null, switch, this))
                }

                settings.torsaLorNewItem?.let { switch ->
                    val pushType = PushType.FOLLOW_SHOP_NEW_ITEM
                    val title = getString(R.string.push_settings_item_title_follow_shop_new_item)
                    items.add(PushSettingItem(pushType, title, null, switch, this))
                }

                settings.shopDispatchedItem?.let { switch ->
                    val title = getString(R.string.push_settings_title_shop_notification)
                    items.add(PushTitleItem(title))
                    val pushType = PushType.SHOP_DISPATCHED_ITEM
                    val itemTitle = getString(R.string.push_settings_item_title_shop_dispatched_item)
                    items.add(PushSettingItem(pushType, itemTitle, null, switch, this))
                }

                settings.shopReplyMessage?.let { switch ->
                    val pushType = PushType.SHOP_REPLY_MESSAGE
                    val title = getString(R.string.push_settings_item_title_shop_reply_message)
                    items.add(PushSettingItem(pushType, title, null, switch, this))
                }

                settings.shopCouponExpire?.let { switch ->
                    val pushType = PushType.SHOP_COUPON_EXPIRE
                    val title = getString(R.string.push_settings_item_title_shop_coupon_expire)
                    items.add(PushSettingItem(pushType, title, null, switch, this))
                }

                settings.shopRemindReview?.let { switch ->
                    val pushType = PushType.SHOP_REMIND_REVIEW
                    val title = getString(R.string.push_settings_item_title_shop_remind_review)
                    items.add(PushSettingItem(pushType, title, null, switch, this))
                }

                settings.shopItemInCart?.let { switch ->
                    val pushType = PushType.SHOP_ITEM_IN_CART
                    val title = getString(R.string.push_settings_item_title_shop_item_in_cart)
                    items.add(PushSettingItem(pushType, title, null, switch, this))
                }

                settings.couponDistribution?.let { isChecked ->
                    val pushType = PushType.COUPON_DISTRIBUTION
                    val title = getString(R.string.push_settings_item_title_coupon_distribution)
                    items.add(PushSettingItem(pushType, title, null, isChecked, this))
                }

                settings.favoriteItemRestockingItem?.let { switch ->
                    val title = getString(R.string.push_settings_title_favorite_item_notification)
                    items.add(PushTitleItem(title))
                    val pushType = PushType.FAVORITE_ITEM_RESTOCKING_ITEM
                    val itemTitle = getString(R.string.push_settings_item_title_favorite_item_restocking_item)
                    items.add(PushSettingItem(pushType, itemTitle, null, switch, this))
                }

                settings.favoriteItemSalesStart?.let { switch ->
                    val pushType = PushType.FAVORITE_ITEM_SALES_START
                    val title = getString(R.string.push_settings_item_title_favorite_item_sales_start)
                    items.add(PushSettingItem(pushType, title, null, switch, this))
                }

                settings.payIdNotification?.let { switch ->
                    val title = getString(R.string.push_settings_title_pay_id_notification)
                    items.add(PushTitleItem(title))
                    val pushType = PushType.PAY_ID_NOTIFICATION
                    val itemTitle = getString(R.string.push_settings_item_title_pay_id_notification)
                    items.add(PushSettingItem(pushType, itemTitle, null, switch, this))
                }

                // originalSettings keeps the response object itself, while editedSettings is a
                // separate PushSettings built from it.
                originalSettings = settings
                editedSettings = PushSettings(originalSettings)
            }
        }
    }

    /**
     * With no editedSettings (before the first load or after onDestroyView), the toggle is ignored
     * and no analytics event is sent.
     */
    override fun onPushSwitchChanged(pushType: PushType, switchOn: Boolean) {
        editedSettings?.let { settings ->
            when (pushType) {
                PushType.FOLLOW_SHOP_NEW_INFORMATION -> settings.torsaLorNewInformation = switchOn
                PushType.FOLLOW_SHOP_NEW_ITEM -> settings.torsaLorNewItem = switchOn
                PushType.SHOP_DISPATCHED_ITEM -> settings.shopDispatchedItem = switchOn
                PushType.SHOP_COUPON_EXPIRE -> settings.shopCouponExpire = switchOn
                PushType.SHOP_REMIND_REVIEW -> settings.shopRemindReview = switchOn
                PushType.SHOP_ITEM_IN_CART -> settings.shopItemInCart = switchOn
                PushType.FAVORITE_ITEM_RESTOCKING_ITEM -> settings.favoriteItemRestockingItem = switchOn
                PushType.SHOP_REPLY_MESSAGE -> settings.shopReplyMessage = switchOn
                PushType.FAVORITE_ITEM_SALES_START -> settings.favoriteItemSalesStart = switchOn
                PushType.PAY_ID_NOTIFICATION -> settings.payIdNotification = switchOn
                PushType.COUPON_DISTRIBUTION -> settings.couponDistribution = switchOn
            }

            // One event is sent per flip, even if the user later flips the switch back.
            sendPushEvent(pushType, switchOn)
        }
    }

    private fun sendPushEvent(pushType: PushType, switchOn: Boolean) {
        // Reports pushType.value as the setting name and the new switch state as the on flag.
        PushSettingEvent()
                .setPushSettingName(pushType.value)
                .setToOn(switchOn)
                .toggleEvent()
                .send()
    }

    /**
     * Maps the two row view types to their holders; any other view type falls back to
     * ObservableAdapter.
     */
    private class PushSettingsAdapter(context: Context) : ObservableAdapter(context) {

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            val viewType = getItemViewType(position)

            when (viewType) {
                // The casts rely on the item at this position being the model type that matches
                // its view type.
                PushTitleItem.getViewType() -> {
                    val titleHolder = holder as PushSettingsTitleHolder
                    val titleItem = getItem(position) as PushTitleItem
                    titleHolder.bind(titleItem)
                }
                PushSettingItem.getViewType() -> {
                    val itemHolder = holder as PushSettingsItemHolder
                    val item = getItem(position) as PushSettingItem
                    itemHolder.bind(item)
                }
                else -> super.onBindViewHolder(holder, position)
            }
        }

        /**
         * Holders are created with the adapter's context and the parent view; unknown view types
         * go to the base class.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return when {
                viewType == PushTitleItem.getViewType() -> PushSettingsTitleHolder(context, parent)
                viewType == PushSettingItem.getViewType() -> PushSettingsItemHolder(context, parent)
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all of its data comes from injection and the
         * fetch in onCreateView.
         */
        fun newInstance(): PushSettingsFragment = PushSettingsFragment()
    }

}
