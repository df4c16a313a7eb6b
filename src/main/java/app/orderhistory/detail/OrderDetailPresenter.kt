/*
 * Shows an order's detail screen as a RecyclerView list of sections. showOrder picks the sections
 * with buildSections, stores the order and installs a new OrderDetailAdapter whose abstract
 * callbacks are filled in here to send taps to the navigators. The sections field is one ArrayList
 * shared by presenter and adapter: buildSections refills it in place and the adapter keeps that
 * same instance. Because of this, updatePushSettings can add or drop the push-settings row and
 * then tell the adapter which position changed. Each SectionType number is the view type the
 * adapter uses to create and bind the matching holder.
 */
package app.orderhistory.detail

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppNavigator
import app.order.DispatchedLog
import app.order.OrderHistoryDetail
import app.order.PostCanReview
import app.navigation3.AppNavigator as Navigation
import app.shop.args.ShopBuilder
import `in`.thebase.base.infra.repository.OsPushSettingsRepository
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.models.PushSettings
import `in`.thebase.base.models.ShopOld
import `in`.thebase.base.models.order.Discount
import `in`.thebase.base.models.order.OrderStatus
import ui.ContactDetailBinding
import ui.DeliveryDateBinding
import ui.DispatchedLogsBinding
import ui.HistoryDetailBillingBinding
import ui.HistoryDetailBinding
import ui.HistoryDetailItemsBinding
import ui.HistoryDetailPayBinding
import ui.HistoryDetailPushSettingsBinding
import ui.HistoryStatusBinding
import ui.LongTimeInArrearsBinding
import ui.ReceiverDetailBinding
import ui.RemarksBinding
import ui.ReviewBinding

/**
 * @see [OrderHistoryDetailHolder]
 */
class OrderDetailPresenter(
    private val navigator: AppNavigator,
    private val osPushSettingsRepository: OsPushSettingsRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val binding: HistoryDetailBinding
) {
    /**
     * Refilled in place and never replaced, because the adapter holds this same list; any edit
     * here changes what the adapter shows and needs a matching notify call.
     */
    private val sections = arrayListOf<SectionType>()
    /**
     * Last order given to showOrder, read by updatePushSettings for its status; null before the
     * first showOrder and after clearOrder.
     */
    private var order: OrderHistoryDetail? = null

    /**
     * Drops only the stored order; sections and the adapter stay, so a later updatePushSettings
     * passes a null status to OrderStatus.of.
     */
    fun clearOrder() {
        order = null
    }

    /**
     * The numbers double as RecyclerView view types: getItemViewType returns them and
     * onCreateViewHolder maps them back, so each must stay unique. Screen order comes from
     * buildSections, not from this declaration order.
     */
    enum class SectionType(val type: Int) {
        LONG_TIME_IN_ARREARS(1),
        STATUS(2),
        DISPATCHED_LOGS(3),
        PUSH_SETTINGS(4),
        ITEMS(5),
        PAYMENT(6),
        RECEIVER(7),
        BILLING(8),
        DELIVERY_DATE(9),
        REMARKS(10),
        CONTACT(11),
        REVIEW(12),
    }

    /**
     * Returns the shared field itself, so an adapter already holding it sees the new contents.
     * Example: no BNPL id, no review, status SHIPPING and a blank delivery date give eight rows:
     * STATUS, DISPATCHED_LOGS, ITEMS, PAYMENT, RECEIVER, BILLING, REMARKS, CONTACT.
     */
    private fun buildSections(data: OrderHistoryDetail, canReview: PostCanReview?, pushSettings: PushSettings?): ArrayList<SectionType> {
        sections.clear()

        // The arrears row needs both a BNPL pay id and its long-time-arrears flag; a null
        // payIdBnpl skips it.
        data.payIdBnpl?.let {
            if (it.isLongTimeInArrears)
                sections.add(SectionType.LONG_TIME_IN_ARREARS)
        }

        // A null canReview counts as no review, so the guide row is left out.
        if (canReview?.isCanReview == true) {
            sections.add(SectionType.REVIEW)
        }

        // Always added; updatePushSettings depends on DISPATCHED_LOGS being present to place the
        // push row right after it.
        sections.addAll(listOf(SectionType.STATUS, SectionType.DISPATCHED_LOGS))

        if (shouldShowPushSettings(OrderStatus.of(data.orderStatus), pushSettings))
            sections.add(SectionType.PUSH_SETTINGS)

        sections.addAll(listOf(
            SectionType.ITEMS,
            SectionType.PAYMENT,
            SectionType.RECEIVER,
            SectionType.BILLING,
        ))

        if (!data.specifiedDeliveryDate.isNullOrEmpty()) {
            sections.add(SectionType.DELIVERY_DATE)
        }

        sections.addAll(listOf(
            SectionType.REMARKS,
            SectionType.CONTACT,
        ))

        return sections
    }

    /**
     * True only for ORDERED or UNPAID orders when shop-dispatch pushes are not fully on: the flag
     * is off, pushSettings is null, or OS push is off. Example: UNPAID with shopDispatchedItem
     * true and OS push off gives true; with OS push on it gives false.
     */
    private fun shouldShowPushSettings(orderStatus: OrderStatus, pushSettings: PushSettings?): Boolean {
        val shopDispatchedItemEnabled = pushSettings?.shopDispatchedItem == true && osPushSettingsRepository.isOsPushEnabled()

        // Every status is listed with no else branch, so a new OrderStatus value must be placed in
        // one branch before this compiles.
        return when (orderStatus) {
            OrderStatus.ORDERED,
            OrderStatus.UNPAID -> true
            OrderStatus.SHIPPING,
            OrderStatus.DISPATCHED,
            OrderStatus.CANCELLED,
            OrderStatus.UNKNOWN -> false
        } && !shopDispatchedItemEnabled
    }

    /**
     * A null data returns at once, leaving the old order and adapter in place. Otherwise each call
     * rebuilds sections and sets a new adapter, so its callbacks capture this call's canReview and
     * navigation.
     */
    fun showOrder(
        data: OrderHistoryDetail?,
        dispatchedLogs: List<DispatchedLog>,
        discounts: List<Discount>?,
        canReview: PostCanReview?,
        pushSettings: PushSettings?,
        navigation: Navigation,
    ) {
            data ?: return

            order = data

            val sections = buildSections(data, canReview, pushSettings)

            // The anonymous subclass supplies the listener methods; the adapter passes itself to
            // its holders, so holder taps arrive here.
            binding.recycler.adapter = object :OrderDetailAdapter(sections, data, dispatchedLogs, discounts, navigation) {
                override fun openItemUrl(itemUrl: String) {
                    navigator.openUriString(itemUrl)
                }

                override fun onShopSelected(shop: ShopOld) {
                    shop.apply {
                        // Without a shop id nothing is opened and no ShopBuilder event is sent.
                        val shopId = shop.shopId ?: return

                        // isUnpublishedOnApp and shopUrl are read from shop through apply; a shop
                        // flagged this way opens its URL instead of the in-app shop screen.
                        if (isUnpublishedOnApp()) {
                            /**
                             * - ショップURLを優先して開く
                             */
                            (shopUrl).let(navigator::openUriString)
                        } else {
                            navigator.openShop(shopId)
                        }
                        // Sent after either branch, tagged with the source string
                        // orderHistoryDetail.
                        ShopBuilder("orderHistoryDetail")
                            .setShopOld(shop)
                            .build()
                            .send()
                    }
                }

                override fun onContactClick() {
                    navigation.openExternalUrl(
                        binding.root.context,
                        remoteConfigRepository.hostsJson)
                }

                override fun onLinkClick(uri: Uri) {
                    navigator.openUri(uri)
                }

                override fun onCvsMyPageClick() {
                    navigation.openBanners(binding.root.context)
                }

                override fun onGuideTap() {
                    // Does nothing when canReview or its shopReviewItem is null; otherwise opens
                    // the unreviewed item by order key, item id and variation id.
                    canReview?.shopReviewItem?.let {
                        navigation.showUnreviewedItems(
                            binding.root.context,
                            it.orderUniqueKey,
                            it.itemId,
                            it.variationId,
                        )
                    }
                }

                override fun onAction() {
                    navigator.openPushSettings()
                }
            }
    }

    /**
     * Adds or removes only the PUSH_SETTINGS row in place and notifies that one position, so other
     * rows keep their holders.
     */
    fun updatePushSettings(pushSettings: PushSettings?) {
        // find returns the PUSH_SETTINGS entry itself, not a position; only whether it is null
        // matters below.
        val pushSectionIndex = sections.find {
            it == SectionType.PUSH_SETTINGS
        }

        val shouldShow = shouldShowPushSettings(OrderStatus.of(order?.orderStatus), pushSettings)

        if (!shouldShow) {
            pushSectionIndex?.apply {
                // The position is taken before removal so the adapter gets the old slot; for
                // STATUS, DISPATCHED_LOGS, PUSH_SETTINGS it is 2.
                val index = sections.indexOf(this)
                sections.remove(SectionType.PUSH_SETTINGS)
                (binding.recycler.adapter)?.notifyItemRemoved(index)
            }
        } else {
            if (pushSectionIndex == null) {
                // Inserts right after DISPATCHED_LOGS, as buildSections does. Example: REVIEW,
                // STATUS, DISPATCHED_LOGS gives 2 + 1 = 3. On an empty list, as before any
                // showOrder, indexOf gives -1 and the row goes in at 0.
                val logIndex = sections.indexOf(SectionType.DISPATCHED_LOGS) + 1
                sections.add(logIndex, SectionType.PUSH_SETTINGS)
                (binding.recycler.adapter)?.notifyItemInserted(logIndex)
            }
        }
    }

    /**
     * Abstract so the presenter supplies the listener methods; sections is the presenter's shared
     * list, so count and order follow updatePushSettings' edits.
     */
    abstract class OrderDetailAdapter internal constructor(
        private val sections: List<SectionType>,
        private val order: OrderHistoryDetail,
        private val dispatchedLogs: List<DispatchedLog>,
        private val discounts: List<Discount>?,
        private val navigation: Navigation,
    ) :
        RecyclerView.Adapter<OrderHistoryDetailHolder>(), OrderHistoryDetailHolder.PaymentSummaryHolder.ShopSelectListener,
        OrderHistoryDetailHolder.ReviewGuideHolder.ReviewGuideListener,
        OrderHistoryDetailHolder.DispatchedLogsHolder.DispatchedLogListener,
        OrderHistoryDetailHolder.ActionHolder.ActionListener,
        OrderHistoryDetailHolder.PaymentHolder.PaymentAdapter.BnplMessageHolder.BnplLinkListener,
        OrderHistoryDetailHolder.LongArrearsHolder.ContactListener,
        OrderHistoryDetailHolder.ItemsHolder.ItemUrlListener
    {
        // Casts to the holder onCreateViewHolder built for the same SectionType; if the two whens
        // disagree the cast throws ClassCastException.
        override fun onBindViewHolder(holder: OrderHistoryDetailHolder, position: Int) {
            when(sections[position]){
                // Nothing to bind: the arrears holder receives its contact listener in its
                // constructor.
                SectionType.LONG_TIME_IN_ARREARS -> {

                }
                SectionType.STATUS -> {
                    (holder as OrderHistoryDetailHolder.PaymentSummaryHolder).bindSummary(order, this)
                }
                SectionType.DISPATCHED_LOGS -> {
                    (holder as OrderHistoryDetailHolder.DispatchedLogsHolder).bindDispatchedLogs(dispatchedLogs, OrderStatus.of(order.orderStatus), order.cancelled, this)
                }
                SectionType.PUSH_SETTINGS -> {
                    (holder as OrderHistoryDetailHolder.ActionHolder).bindAction(this)
                }
                SectionType.ITEMS -> {
                    (holder as OrderHistoryDetailHolder.ItemsHolder).bindItems(order, discounts, this, navigation)
                }
                SectionType.PAYMENT -> {
                    (holder as OrderHistoryDetailHolder.PaymentHolder).bindPayment(order, this)
                }
                // RECEIVER binds through ReceiverAddressHolder and BILLING through ReceiverHolder;
                // each pairing must match onCreateViewHolder.
                SectionType.RECEIVER -> {
                    (holder as OrderHistoryDetailHolder.ReceiverAddressHolder).bindReceiverAddress(order)
                }
                SectionType.BILLING -> {
                    (holder as OrderHistoryDetailHolder.ReceiverHolder).bindReceiver(order)
                }
                SectionType.DELIVERY_DATE -> {
                    (holder as OrderHistoryDetailHolder.NoteHolder).bindNote(order)
                }
                SectionType.REMARKS -> {
                    (holder as OrderHistoryDetailHolder.RemarksHolder).bindRemarks(order)
                }
                SectionType.CONTACT -> {
                    (holder as OrderHistoryDetailHolder.ContactShopHolder).bindContact(order)
                }
                SectionType.REVIEW -> {
                    (holder as OrderHistoryDetailHolder.ReviewGuideHolder).bindGuide(this)
                }
            }
        }

        // Finds the SectionType by linear search over its numbers; an unknown number throws
        // IllegalArgumentException. Every layout is inflated without attaching, since RecyclerView
        // adds the view itself.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryDetailHolder {
            val type = SectionType.values().firstOrNull {
                it.type == viewType
            } ?: throw IllegalArgumentException("illegal viewType")

            return when (type) {
                SectionType.STATUS -> {
                    OrderHistoryDetailHolder.PaymentSummaryHolder(
                        HistoryStatusBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }
                SectionType.DISPATCHED_LOGS -> {
                    OrderHistoryDetailHolder.DispatchedLogsHolder(
                        DispatchedLogsBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                SectionType.PUSH_SETTINGS -> {
                    OrderHistoryDetailHolder.ActionHolder(
                        HistoryDetailPushSettingsBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                SectionType.ITEMS -> {
                    OrderHistoryDetailHolder.ItemsHolder(
                        HistoryDetailItemsBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                SectionType.PAYMENT -> {
                    OrderHistoryDetailHolder.PaymentHolder(
                        HistoryDetailPayBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                SectionType.RECEIVER -> {
                    OrderHistoryDetailHolder.ReceiverAddressHolder(
                        ReceiverDetailBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                SectionType.BILLING -> {
                    OrderHistoryDetailHolder.ReceiverHolder(
                        HistoryDetailBillingBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                SectionType.DELIVERY_DATE -> {
                    OrderHistoryDetailHolder.NoteHolder(
                        DeliveryDateBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                SectionType.REMARKS -> {
                    OrderHistoryDetailHolder.RemarksHolder(
                        RemarksBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                SectionType.CONTACT -> {
                    OrderHistoryDetailHolder.ContactShopHolder(
                        ContactDetailBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                SectionType.REVIEW -> {
                    OrderHistoryDetailHolder.ReviewGuideHolder(
                        ReviewBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                // Only this holder takes the adapter in its constructor, as its ContactListener.
                SectionType.LONG_TIME_IN_ARREARS -> {
                    OrderHistoryDetailHolder.LongArrearsHolder(
                        LongTimeInArrearsBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ), this)
                }
            }
        }

        // Counts the live shared list, so inserts and removals from updatePushSettings show up
        // here.
        override fun getItemCount(): Int {
            return sections.size
        }

        // Returns the SectionType number, for example 5 for ITEMS, which onCreateViewHolder turns
        // back into ITEMS.
        override fun getItemViewType(position: Int): Int = sections[position].type
    }
}
