/*
 * Builds the RecyclerView view holders for the sections of an order history detail screen, one
 * nested subclass per section. Each holder has its own bind method that takes an
 * OrderHistoryDetail, or the pieces it needs, and writes formatted text, visibility flags and
 * click handlers into a generated view binding. User actions go out through small listener
 * interfaces declared next to each holder. The exceptions are ContactShopHolder, which starts
 * MessageActivity itself, and ItemsHolder, which calls AppNavigator for the review form. Several
 * holders (payment, dispatch logs, items) create nested adapters on every bind. Payment details
 * are first flattened into typed entries whose viewType picks the row layout.
 */
package app.orderhistory.detail

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import analytics2.ItemListEvent
import app.fcm.ShareLinkHelper
import app.glide.util.GlideHelper
import app.orderstatus.toItemStatus
import app.orderhistory.mapper.toEntityList
import app.navigation3.AppNavigator
import cart.options.toDisplayList
import cart.options.toOptionList
import app.order.DispatchedLog
import app.order.OrderHistoryDetail
import androidx.appcompat.content.res.AppCompatResources
import app.order.mapper2.toStatus
import `in`.thebase.base.R
import `in`.thebase.base.contents.message.MessageActivity
import `in`.thebase.base.infra.entity.api.order_history_detail.AmazonPay
import `in`.thebase.base.infra.entity.api.order_history_detail.BaseBt
import `in`.thebase.base.infra.entity.api.order_history_detail.Bnpl
import `in`.thebase.base.infra.entity.api.order_history_detail.Bt
import `in`.thebase.base.infra.entity.api.order_history_detail.Carrier01
import `in`.thebase.base.infra.entity.api.order_history_detail.Carrier02
import `in`.thebase.base.infra.entity.api.order_history_detail.Carrier03
import `in`.thebase.base.infra.entity.api.order_history_detail.Cod
import `in`.thebase.base.infra.entity.api.order_history_detail.Coin
import `in`.thebase.base.infra.entity.api.order_history_detail.CreditCard
import `in`.thebase.base.infra.entity.api.order_history_detail.Cvs
import `in`.thebase.base.infra.entity.api.order_history_detail.Deferred
import `in`.thebase.base.infra.entity.api.order_history_detail.PayEasy
import `in`.thebase.base.infra.entity.api.order_history_detail.PayIdBnpl
import `in`.thebase.base.infra.entity.api.order_history_detail.PayPal
import `in`.thebase.base.models.PreOrder
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.ShopOld
import `in`.thebase.base.models.order.Discount
import `in`.thebase.base.models.order.OrderItem
import `in`.thebase.base.models.order.OrderItemsOrderStatus
import `in`.thebase.base.models.order.OrderReceiver
import `in`.thebase.base.models.order.OrderStatus
import ui.ContactDetailBinding
import ui.DeliveryDateBinding
import ui.DispatchedLogItemBinding
import ui.DispatchedLogsBinding
import ui.HistoryDetailBillingBinding
import ui.HistoryDetailItemsBinding
import ui.HistoryDetailItemsItemBinding
import ui.HistoryDetailPayBinding
import ui.HistoryDetailPayMessageBinding
import ui.HistoryDetailPushSettingsBinding
import ui.HistoryDetailTextSetBinding
import ui.HistoryStatusBinding
import ui.LongTimeInArrearsBinding
import ui.OptionItemBinding2
import ui.PayTitleBinding
import ui.RemarksBinding
import ui.ReceiverDetailBinding
import ui.ReviewBinding
import ui.SubTitleBinding
import app.deeplink.BrowserLinks
import app.deeplink.DateUtils
import app.deeplink.FormatUtils
import app.deeplink.ItemImageUrls
import app.deeplink.StrikeThroughHelper
import app.order.view.DispatchedLogViewData
import app.order.view.OrderItemOptionViewData
import app.order.view.OrderStatus2
import app.order.view.UnpaidOrderStatus

/**
 * Sealed root for every section holder. Subclasses share no bind signature, so whoever binds a
 * holder must check its concrete type and call that subclass's own bind method with the arguments
 * it expects.
 */
sealed class OrderHistoryDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class PaymentSummaryHolder(private val binding: HistoryStatusBinding) : OrderHistoryDetailHolder(binding.root) {

        /**
         * Fills the summary card: formatted order time, shop name, selectable order id, total item
         * count, payment-status dividers and price. The item count is the sum of every OrderItem
         * amount, so items with amounts 2 and 3 show a count of 5.
         */
        fun bindSummary(data: OrderHistoryDetail, listener: ShopSelectListener) {
            // date
            binding.labelOne.text = DateUtils.formatTimeString(binding.root.context, data.ordered)

            // shop
            if (data.shop != null) {
                binding.labelTwo.text = data.shop.name
                // The shop object from the detail goes straight to the listener, so the receiver
                // sees the ShopOld instance rather than a copy built here.
                binding.labelTwo.setOnClickListener { listener.onShopSelected(data.shop) }
            } else {
                // With no shop the label is blanked, and no new click listener is attached in this
                // branch.
                binding.labelTwo.text = ""
            }

            // order total count
            val count: Int = data.orderItems.map { it.amount }.sum()
            // order id
            binding.stepTwo.setValues(Pair(binding.root.context.getString(R.string.history_detail_text_key_order_id), data.orderUniqueKey))
            // Makes the order id selectable so the user can copy it from the screen.
            binding.stepTwo.valueText.setTextIsSelectable(true);
            // order count
            binding.stepOne.setValues(Pair(binding.root.context.getString(R.string.history_detail_text_key_count), binding.root.context.getString(R.string.history_detail_value_count, count)))

            // draw payment status divider
            bindPaymentStatus(data)

            // price
            val finalPrice = if (OrderStatus.CANCELLED == OrderStatus.of(data.orderStatus)) 0 else data.total
            // A cancelled order always shows a price of 0 whatever data.total holds; for example,
            // a cancelled order with total 3000 shows the formatted 0.
            binding.stepThree.setValues(Pair(binding.root.context.getString(R.string.history_detail_text_key_price),
                    FormatUtils.formatPrice(binding.root.context, finalPrice)))
        }

        /**
         * Picks one divider view from the payment state. Unpaid with a bnpl response shows
         * dividerStart. A null paid flag hides statusRow. Cancelled and paid shows bottomDivider,
         * and cancelled and unpaid shows dividerEnd. Otherwise paid shows topDivider and unpaid
         * shows dividerStart. Each path returns or ends after its single change.
         */
        private fun bindPaymentStatus(data: OrderHistoryDetail) {
            val paymentResponse = data.orderDetailPaymentResponse
            // The bnpl check comes before reading paid, so an unpaid bnpl order shows dividerStart
            // even when paid is null or true.
            if (paymentResponse?.bnpl != null && OrderStatus.UNPAID == OrderStatus.of(data.orderStatus)) {
                binding.dividerStart.visibility = View.VISIBLE
                return
            }

            val paid = data.orderDetailPaymentResponse?.paid
            if (paid == null) {
                // payment status row
                binding.statusRow.visibility = View.GONE
                return
            }
            if (OrderStatus.CANCELLED == OrderStatus.of(data.orderStatus)) {
                // payment status row cancelled
                if (paid) {
                    binding.bottomDivider.visibility = View.VISIBLE
                } else {
                    binding.dividerEnd.visibility = View.VISIBLE
                }
            } else {
                if (paid) {
                    binding.topDivider.visibility = View.VISIBLE
                } else {
                    binding.dividerStart.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Callback for taps on the shop name. It receives the detail's shop in the type it has in
         * OrderHistoryDetail.
         */
        interface ShopSelectListener {
            fun onShopSelected(shop: ShopOld)
        }
    }

    class ReviewGuideHolder(private val binding: ReviewBinding) : OrderHistoryDetailHolder(binding.root) {

        /**
         * A null listener both hides the card and removes the button handler, so a recycled holder
         * cannot fire an earlier listener. A non-null listener shows the card and wires the button
         * to onGuideTap.
         */
        fun bindGuide(listener: ReviewGuideListener?) {
            if (listener != null) {
                binding.root.visibility = View.VISIBLE
                binding.button.setOnClickListener { listener.onGuideTap() }
            } else {
                binding.root.visibility = View.GONE
                binding.button.setOnClickListener(null)
            }
            // Title and body come from ShareLinkHelper.getRemoteString with these keys. They are
            // set on every bind, even when the card is hidden.
            binding.secondaryText.text = ShareLinkHelper.getRemoteString("shop_review_guide_title")
            binding.primaryText.text = ShareLinkHelper.getRemoteString("shop_review_guide_body")
        }

        interface ReviewGuideListener {
            fun onGuideTap()
        }
    }

    class RemarksHolder(private val binding: RemarksBinding) : OrderHistoryDetailHolder(binding.root) {

        /**
         * Shows the order remark, or the placeholder string when the remark is null or empty, so
         * the text view is never left blank.
         */
        fun bindRemarks(data: OrderHistoryDetail) {
            val context = binding.root.context
            val remarks = data.remark
            val message = if (remarks.isNullOrEmpty()) {
                context.getString(R.string.history_detail_remarks_message_null)
            } else {
                remarks
            }
            binding.remarksText.text = message
        }
    }

    class ReceiverAddressHolder(private val binding: ReceiverDetailBinding) : OrderHistoryDetailHolder(binding.root) {

        fun bindReceiverAddress(data: OrderHistoryDetail) {
            val context = binding.root.context
            // Without a receiver the method returns before touching any row, so the rows keep
            // whatever they showed before.
            val receiver: OrderReceiver = data.orderReceiver ?: return

            // full name
            val name = FormatUtils.joinNames(receiver.firstName, receiver.lastName)
            binding.secondRow.setValues(Pair(context.getString(R.string.history_detail_receiver_text_key_name), name))
            // zip code
            binding.fourthRow.setValues(Pair(context.getString(R.string.history_detail_receiver_text_key_zip_code), receiver.zipCode))
            // address
            val add = receiver.prefecture + receiver.address + receiver.address2
            // Prefecture, address and address2 are joined with no separator; for example "A" + "B"
            // + "C" displays as "ABC".
            binding.firstRow.setValues(Pair(context.getString(R.string.history_detail_receiver_text_key_address), add))
            // phone number
            binding.thirdRow.setValues(Pair(context.getString(R.string.history_detail_receiver_text_key_tel_no), receiver.tel))
        }
    }

    class ActionHolder(private val binding: HistoryDetailPushSettingsBinding) : OrderHistoryDetailHolder(binding.root) {

        /**
         * Only wires the push-settings button; the holder has no data to bind.
         */
        fun bindAction(listener: ActionListener) {
            binding.pushSettingsButton.setOnClickListener { listener.onAction() }
        }

        interface ActionListener {
            fun onAction()
        }
    }

    class PaymentHolder(private val binding: HistoryDetailPayBinding) : OrderHistoryDetailHolder(binding.root) {

        /**
         * Skips null or empty values, so payment rows with missing data disappear instead of
         * showing an empty value. The !! cannot fail because the emptiness check has already
         * excluded null.
         */
        private fun addEntry(entries: MutableList<PaymentEntry>, key: String, value: String?) {
            if (!value.isNullOrEmpty()) {
                entries.add(PairEntry(key, value!!))
            }
        }

        /**
         * Adds the payment-method row, the brand, the masked card number and the card message. The
         * message entry is added unconditionally, unlike the message checks in the other payment
         * kinds.
         */
        private fun addCreditCardEntries(context: Context, entries: MutableList<PaymentEntry>, data: CreditCard) {
            // credit card
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_creditcard))
            // card type
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_card_type), data.brand)
            // card last 4
            if (data.last4.isNotEmpty()) {
                // Only the last four digits are shown, behind a fixed mask; last4 "1234" becomes
                // "****-****-1234".
                addEntry(entries, context.getString(R.string.history_detail_payment_text_key_card_num), "****-****-" + data.last4)
            }
            // card message
            entries.add(TextEntry(data.message))
        }

        /**
         * Convenience-store payment. The rows go in this order: message, pay-limit date, a notice
         * heading, then the payment number and phone number. When payEasy is present, a second
         * notice heading follows with agency, customer and auth numbers. Each keyed row is dropped
         * by addEntry when its value is empty.
         */
        private fun addCvsEntries(context: Context, entries: MutableList<PaymentEntry>, cvs: Cvs, payEasy: PayEasy?) {
            // cvs message
            if (cvs.message.isNotEmpty()) {
                entries.add(TextEntry(cvs.message))
            }
            // pay limit date
            if (cvs.payLimitDay.isNotEmpty()) {
                // When DateUtils cannot format the pay-limit day and returns null, the raw string
                // from the response is shown instead.
                val value = DateUtils.formatDateString(context, cvs.payLimitDay) ?: cvs.payLimitDay
                addEntry(entries, context.getString(R.string.history_detail_payment_text_key_paylimit), value)
            }
            // cvs econ no
            entries.add(NoticeEntry(context.getString(R.string.history_detail_payment_text_value_payment_cvs)))
            // The econ number and phone number rows sit under the notice heading added just before
            // them, so this order sets how the section reads.
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_econ_no), cvs.econNo)
            // cvs tel no
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_tel_no), cvs.telNo)

            // The PayEasy block is optional here, because bindPayment routes into this method
            // whenever cvs exists, with or without payEasy.
            if (payEasy != null) {
                entries.add(NoticeEntry(context.getString(R.string.history_detail_payment_text_value_payment_payeasy)))
                // agency no
                addEntry(entries, context.getString(R.string.history_detail_payment_text_key_agency_no), payEasy.receivedAgencyNo)
                // customer no
                addEntry(entries, context.getString(R.string.history_detail_payment_text_key_customer_no), payEasy.customerNo)
                // auth no
                addEntry(entries, context.getString(R.string.history_detail_payment_text_key_auth_no), payEasy.authNo)
            }
        }

        /**
         * Cash on delivery has only the payment-method row. The Cod argument is accepted to match
         * the other builders but is not read.
         */
        private fun addCodEntries(context: Context,  entries: MutableList<PaymentEntry>,@Suppress("unused") data: Cod) {
            // cod
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_cod))
            // cod has no message
        }

        /**
         * Deferred payment adds its payment-method row, then the message only when it is neither
         * null nor empty.
         */
        private fun addDeferredEntries(context: Context, entries: MutableList<PaymentEntry>, data: Deferred) {
            // deferred(あと払い)
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_atobarai))
            // deferred has a message
            if (!data.message.isNullOrEmpty()) {
                entries.add(TextEntry(data.message))
            }
        }

        /**
         * The three carrier builders share this shape: a fixed payment-method label per carrier,
         * then the carrier's message when it is not empty.
         */
        private fun addCarrier01Entries(context: Context, entries: MutableList<PaymentEntry>, data: Carrier01) {
            // carrier01
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_carrier_01))
            // carrier01 has a message
            if (data.message.isNotEmpty()) {
                entries.add(TextEntry(data.message))
            }
        }

        private fun addCarrier02Entries(context: Context, entries: MutableList<PaymentEntry>, data: Carrier02) {
            // carrier02
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_carrier_02))
            // carrier02 has a message
            if (data.message.isNotEmpty()) {
                entries.add(TextEntry(data.message))
            }
        }

        private fun addCarrier03Entries(context: Context, entries: MutableList<PaymentEntry>, data: Carrier03) {
            // carrier03
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_carrier_03))
            // carrier03 has a message
            if (data.message.isNotEmpty()) {
                entries.add(TextEntry(data.message))
            }
        }

        /**
         * Bank transfer puts its message above the payment-method row, then the bank, branch,
         * account type, account name and number. Empty fields are dropped one by one by addEntry.
         */
        private fun addBtEntries(context: Context, entries: MutableList<PaymentEntry>, data: Bt) {
            // bt message
            if (data.message.isNotEmpty()) {
                entries.add(TextEntry(data.message))
            }
            // bt
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_bt))
            // bank name
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_bank_name), data.bankName)
            // branch name
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_bank_branch), data.branchName)
            // account type
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_bank_account_type), data.accountType)
            // account name
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_bank_account_name), data.accountName)
            // account number
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_bank_account_number), data.accountNumber)
        }

        /**
         * Uses the same bank rows and label as addBtEntries, and adds a due date and trailing
         * attention text.
         */
        private fun addBaseBtEntries(context: Context, entries: MutableList<PaymentEntry>, data: BaseBt) {
            // bt(base) message
            if (data.message.isNotEmpty()) {
                entries.add(TextEntry(data.message))
            }
            // bt(base)
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_bt))
            // pay limit date
            val value = DateUtils.formatDateString(context, data.paymentDueDate)
            // Unlike the cvs pay-limit date, an unformattable due date is left out entirely
            // instead of falling back to the raw string.
            if (!value.isNullOrEmpty()) {
                addEntry(entries, context.getString(R.string.history_detail_payment_text_key_paylimit), value)
            }
            // bank name
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_bank_name), data.bankName)
            // branch name
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_bank_branch), data.branchName)
            // account type
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_bank_account_type), data.accountType)
            // account name
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_bank_account_name), data.accountName)
            // account number
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_bank_account_number), data.accountNumber)
            // attention
            if (data.attention.isNotEmpty() || data.attention2.isNotEmpty()) {
                // Both attention texts are joined with a newline whenever either is non-empty;
                // attention "A" with an empty attention2 yields "A\n".
                entries.add(TextEntry(data.attention + "\n" + data.attention2))
            }
        }

        /**
         * PayPal and Amazon Pay follow the carrier pattern: a fixed label, then the message when
         * it is not empty.
         */
        private fun addPayPalEntries(context: Context, entries: MutableList<PaymentEntry>, data: PayPal) {
            // paypal
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_paypal))
            // paypal has message
            if (data.message.isNotEmpty()) {
                entries.add(TextEntry(data.message))
            }
        }

        private fun addAmazonPayEntries(context: Context, entries: MutableList<PaymentEntry>, data: AmazonPay) {
            // amazon pay
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_amazon_pay))
            // amazon pay has message
            if (data.message.isNotEmpty()) {
                entries.add(TextEntry(data.message))
            }
        }

        private fun addCoinEntries(context: Context,  entries: MutableList<PaymentEntry>,@Suppress("unused") data: Coin) {
            // coin
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_coin))
            // coin has no message
        }

        /**
         * The guidance entry for "cvs_payment" or "bank_transfer" is added before the
         * payment-method row. Any other paymentMethod adds no guidance. The payment-method row
         * always uses the bnpl convenience-store label, whatever the method.
         */
        private fun addBnplEntries(context: Context, entries: MutableList<PaymentEntry>, data: Bnpl, payId: PayIdBnpl?) {

            // The guidance entry is skipped only when isLongTimeInArrears is exactly true. A null
            // payId or a null flag still adds it.
            if (payId?.isLongTimeInArrears != true) {
                // payment method guidance message
                when(data.paymentMethod) {
                    "cvs_payment" -> entries.add(ItemSpacerSmall())
                    "bank_transfer" -> entries.add(ItemSpacerLarge())
                }
            }

            // bnpl cvs payment
            addEntry(entries, context.getString(R.string.history_detail_payment_text_key_payment), context.getString(R.string.history_detail_payment_text_value_payment_bnpl_cvs_payment))
        }

        /**
         * Builds the flat entry list for the payment section and hands it to a new PaymentAdapter.
         * A header entry always comes first, followed by the rows for the single payment kind
         * chosen by the when below. If no kind is present, only the header is shown.
         */
        internal fun bindPayment(data: OrderHistoryDetail, listener: PaymentAdapter.BnplMessageHolder.BnplLinkListener) {
            val paymentResponse = data.orderDetailPaymentResponse ?: null

            val entries = mutableListOf<PaymentEntry>()
            // Placing the header before the when keeps it at adapter position 0 for every payment
            // kind.
            entries.add(HeaderEntry(binding.root.context.getString(R.string.history_detail_payment_title)))

            // The first non-null payment type wins, so the order of these branches sets precedence
            // when a response carries more than one. Cvs is matched whether or not payEasy is
            // present.
            when {
                // credit card
                paymentResponse?.creditCard != null -> addCreditCardEntries(binding.root.context, entries, paymentResponse.creditCard)
                // cvs
                paymentResponse?.cvs != null -> addCvsEntries(binding.root.context, entries, paymentResponse.cvs, paymentResponse.payEasy)
                // bt
                paymentResponse?.bt != null -> addBtEntries(binding.root.context, entries, paymentResponse.bt)
                // bt base
                paymentResponse?.baseBt != null -> addBaseBtEntries(binding.root.context, entries, paymentResponse.baseBt)
                // deferred(あと払い)
                paymentResponse?.deferred != null -> addDeferredEntries(binding.root.context, entries, paymentResponse.deferred)
                // carrier01
                paymentResponse?.carrier01 != null -> addCarrier01Entries(binding.root.context, entries, paymentResponse.carrier01)
                // carrier02
                paymentResponse?.carrier02 != null -> addCarrier02Entries(binding.root.context, entries, paymentResponse.carrier02)
                // carrier03
                paymentResponse?.carrier03 != null -> addCarrier03Entries(binding.root.context, entries, paymentResponse.carrier03)
                // paypal
                paymentResponse?.payPal != null -> addPayPalEntries(binding.root.context, entries, paymentResponse.payPal)
                // amazon
                paymentResponse?.amazonPay != null -> addAmazonPayEntries(binding.root.context, entries, paymentResponse.amazonPay)
                // coin
                paymentResponse?.coin != null -> addCoinEntries(binding.root.context, entries, paymentResponse.coin)
                // cod
                paymentResponse?.cod != null -> addCodEntries(binding.root.context, entries, paymentResponse.cod)
                // bnpl
                paymentResponse?.bnpl != null -> addBnplEntries(binding.root.context, entries, paymentResponse.bnpl, data.payIdBnpl)
            }

            // The BNPL listener passes through to the adapter, which hands it to the message
            // holders it creates for the BNPL guidance rows.
            bindEntries(entries, listener)
        }

        /**
         * An empty list hides the whole section. Otherwise a new adapter replaces the old one on
         * each bind, so nothing from an earlier order stays in the list.
         */
        private fun bindEntries(entries: List<PaymentEntry>, listener: PaymentAdapter.BnplMessageHolder.BnplLinkListener) {
            if (entries.isEmpty()) {
                binding.root.visibility = View.GONE
                return
            }
            val adapter = PaymentAdapter(entries, listener)
            binding.recyclerView.adapter = adapter
        }

        /**
         * Shows PaymentEntry rows with one layout per viewType constant from the companion.
         * Header, notice, text and key/value rows are bound in onBindViewHolder. The two BNPL
         * guidance rows get all their content when they are created.
         */
        internal class PaymentAdapter(private val list: List<PaymentEntry>, private val listener: BnplMessageHolder.BnplLinkListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemViewType(position: Int): Int {
                // The row layout comes from the entry itself, so every entry's viewType must be
                // one of the constants that onCreateViewHolder handles.
                return list[position].viewType
            }

            /**
             * Both BNPL types reuse the message layout with a different resource string; the
             * string is fixed when the holder is created, not when it is bound. An unknown
             * viewType throws IllegalArgumentException.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return when (viewType) {
                    HEADER -> HeaderEntryHolder(PayTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                    NOTICE -> NoticeEntryHolder(SubTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                    TEXT -> TextEntryHolder(HistoryDetailPayMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                    PAIR -> PairEntryHolder(HistoryDetailTextSetBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                    BNPL_CVS_PAYMENT -> BnplMessageHolder(HistoryDetailPayMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener,
                            parent.context.getString(R.string.history_detail_payment_bnpl_cvs_payment_message))
                    BNPL_BANK_PAYMENT -> BnplMessageHolder(HistoryDetailPayMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener,
                            parent.context.getString(R.string.history_detail_payment_bnpl_bank_payment_message))
                    else -> throw IllegalArgumentException("illegal viewType")
                }
            }

            /**
             * The holder casts rely on getItemViewType and onCreateViewHolder agreeing on the
             * viewType. The is-checks also skip binding when an entry's class does not match its
             * viewType.
             */
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val entry = list[position]
                when (entry.viewType) {
                    HEADER -> if (entry is HeaderEntry) (holder as HeaderEntryHolder).bindHeader(entry)
                    NOTICE -> if (entry is NoticeEntry) (holder as NoticeEntryHolder).bindNotice(entry)
                    TEXT -> if (entry is TextEntry) (holder as TextEntryHolder).bindMessage(entry)
                    PAIR -> if (entry is PairEntry) (holder as PairEntryHolder).bindPair(entry)
                    // Nothing is bound for BNPL rows, because BnplMessageHolder builds its
                    // spannable text in init from the string passed at creation.
                    BNPL_CVS_PAYMENT, BNPL_BANK_PAYMENT -> {}
                    else -> throw IllegalArgumentException("illegal viewType")
                }
            }

            override fun getItemCount(): Int {
                return list.size
            }

            inner class HeaderEntryHolder(private val binding: PayTitleBinding) : RecyclerView.ViewHolder(binding.root) {
                fun bindHeader(data: HeaderEntry) {
                    binding.title.text = data.title
                }
            }

            inner class NoticeEntryHolder(private val binding: SubTitleBinding) : RecyclerView.ViewHolder(binding.root) {
                fun bindNotice(data: NoticeEntry) {
                    binding.subTitle.text = data.text
                }
            }

            inner class TextEntryHolder(private val binding: HistoryDetailPayMessageBinding) : RecyclerView.ViewHolder(binding.root) {
                fun bindMessage(data: TextEntry) {
                    binding.messageText.text = data.message
                }
            }

            inner class PairEntryHolder(private val binding: HistoryDetailTextSetBinding) : RecyclerView.ViewHolder(binding.root) {
                fun bindPair(data: PairEntry) {
                    binding.setValues(Pair(data.key, data.value))
                }
            }

            /**
             * Turns the first occurrence of the my-page link text inside the message into a bold,
             * underlined, tappable span that calls onCvsMyPageClick. The message must contain the
             * link text for the span range to be valid.
             */
            internal class BnplMessageHolder(binding: HistoryDetailPayMessageBinding, listener: BnplLinkListener, message: String) : RecyclerView.ViewHolder(binding.root) {

                interface BnplLinkListener {
                    fun onCvsMyPageClick()
                }

                init {
                    val linkText = binding.root.context.getString(R.string.history_detail_bnpl_cvs_payment_my_page)
                    // indexOf finds the first occurrence, so only that span of text becomes the
                    // link if the phrase appears more than once.
                    val linkStart = message.indexOf(linkText)

                    val spannable = SpannableStringBuilder(message)
                    // The bold style and the clickable span cover the same range, so the bold text
                    // is exactly the tappable text.
                    spannable.setSpan(StyleSpan(Typeface.BOLD), linkStart, linkStart + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            listener.onCvsMyPageClick()
                        }

                        // Calling super keeps the ClickableSpan link colour, and the underline is
                        // then forced on.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                        }
                    }, linkStart, linkStart + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding.messageText.text = spannable
                    // LinkMovementMethod is what passes taps on the TextView to the ClickableSpan;
                    // without it onClick would never run.
                    binding.messageText.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            /**
             * View type ids for PaymentAdapter rows. They must stay distinct, because
             * getItemViewType returns them as they are.
             */
            companion object {
                const val HEADER = 0
                const val NOTICE = 1
                const val TEXT = 2
                const val PAIR = 3
                const val BNPL_CVS_PAYMENT = 4
                const val BNPL_BANK_PAYMENT = 5
            }
        }
    }

    /**
     * Builds the arrears contact notice once in init, because its text comes only from resources
     * and the listener passed in. The link phrase becomes an underlined ClickableSpan that calls
     * onContactClick.
     */
    class LongArrearsHolder(private val binding: LongTimeInArrearsBinding, listener: ContactListener) : OrderHistoryDetailHolder(binding.root) {

        init {
            val value = binding.root.context.getString(R.string.history_detail_long_time_in_arrears_text_contact)
            val link = binding.root.context.getString(R.string.history_detail_long_time_in_arrears_link_text)
            // The contact string must contain the link string, because the span range is taken
            // from this index and the link's length.
            val linkStart = value.indexOf(link)

            val spannable = SpannableStringBuilder(value)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onContactClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }, linkStart, linkStart + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.textView.text = spannable
            // Needed so that taps on the span reach onClick; a plain TextView ignores
            // ClickableSpan touches.
            binding.textView.movementMethod = LinkMovementMethod.getInstance()
        }

        interface ContactListener {
            fun onContactClick()
        }
    }

    /**
     * Shows the order's shipping log list. When there are no logs it instead shows a cancellation
     * time and a status footer chosen from the order status.
     */
    class DispatchedLogsHolder(private val binding: DispatchedLogsBinding) : OrderHistoryDetailHolder(binding.root) {

        /**
         * The adapter is an inner class so it can build DispatchedLogItemHolder, which is also
         * inner to this holder.
         */
        @SuppressWarnings("WeakerAccess")
        inner class DispatchedLogAdapter(private val list: List<DispatchedLogViewData>, private val listener: DispatchedLogListener
        ) : RecyclerView.Adapter<DispatchedLogItemHolder>() {
            /**
             * Item views are inflated without a parent, so the item layout's own parent-dependent
             * layout params are not applied.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DispatchedLogItemHolder {
                return DispatchedLogItemHolder(DispatchedLogItemBinding.inflate(LayoutInflater.from(parent.context)))
            }

            override fun onBindViewHolder(holder: DispatchedLogItemHolder, position: Int) {
                holder.bindLog(list[position], listener)
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }

        @SuppressWarnings("WeakerAccess")
        inner class DispatchedLogItemHolder(private val binding: DispatchedLogItemBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Shows the formatted dispatch time and message. When the log's delivery URL parses to
             * an http link, the whole row becomes tappable and an underlined link label appears.
             */
            fun bindLog(dispatchedLog: DispatchedLogViewData, listener: DispatchedLogListener) {
                binding.subtitle.text = DateUtils.formatDeliveryLogTime(binding.root.context, dispatchedLog.dispatched)
                binding.title.text = dispatchedLog.message

                val link = Uri.parse(dispatchedLog.deliveryUrl)
                // Only links accepted by BrowserLinks.isHttpUrl are handed to the listener;
                // anything else gets the non-clickable branch.
                if (link != null && BrowserLinks.isHttpUrl(link)) {
                    binding.root.isClickable = true
                    binding.root.setOnClickListener { listener.onLinkClick(link) }

                    val label = binding.root.context.getString(R.string.history_detail_delivery_logs_link)
                    val spannable = SpannableString(label)
                    spannable.setSpan(UnderlineSpan(), 0, label.length, 0)

                    binding.tvLinkDelivery.text = spannable
                    binding.tvLinkDelivery.visibility = View.VISIBLE
                } else {
                    // Clearing the listener and the clickable flag stops a recycled row from
                    // opening the previous log's link.
                    binding.root.setOnClickListener(null)
                    binding.root.isClickable = false
                    binding.tvLinkDelivery.visibility = View.GONE
                }
            }
        }

        /**
         * The order status is mapped with toStatus to pick what the empty state shows. With logs,
         * a new adapter is set and the divider is configured. Without logs, the list is hidden and
         * the cancellation time and footer message are used instead.
         */
        fun bindDispatchedLogs(dispatchedLogs: List<DispatchedLog>,
                               orderStatus: OrderStatus,
                               valueDateDispatched: String?,
                               listener: DispatchedLogListener) {
            val status = orderStatus.toStatus()
            binding.list.visibility = if (dispatchedLogs.isNotEmpty()) View.VISIBLE else View.GONE

            if (dispatchedLogs.isNotEmpty()) {
                // The DispatchedLog models are converted with toEntityList into the view data the
                // item holder reads.
                binding.list.adapter = DispatchedLogAdapter(dispatchedLogs.toEntityList(), listener)
                // set divider
                val divider = AppCompatResources.getDrawable(binding.list.context, R.drawable.divider_history_detail_dispatched_log)
                val decoration = DividerItemDecoration(binding.list.context, DividerItemDecoration.VERTICAL)
                if (divider != null) {
                    decoration.setDrawable(divider)
                }
                // The decoration is added only while the list has none, so rebinding does not
                // stack dividers. A new decoration is still built on each call.
                if (binding.list.itemDecorationCount == 0) {
                    binding.list.addItemDecoration(decoration)
                }
            } else {
                // Only a cancelled status shows the cancellation time, and it is formatted from
                // valueDateDispatched.
                if (status === UnpaidOrderStatus.CANCELLED) {
                    binding.tvCancelledTime.visibility = View.VISIBLE
                    binding.tvCancelledTime.text = DateUtils.formatDeliveryLogTime(binding.root.context, valueDateDispatched)
                }

                // This when is an expression over the mapped status, so it must cover every status
                // value. Dispatched and unknown produce no footer.
                val footerMessage = when (status) {
                    UnpaidOrderStatus.UNPAID -> binding.root.context.getString(R.string.history_detail_status_unpaid)
                    UnpaidOrderStatus.CANCELLED -> binding.root.context.getString(R.string.history_detail_status_cancelled)
                    UnpaidOrderStatus.ORDERED, UnpaidOrderStatus.SHIPPING -> binding.root.context.getString(R.string.history_detail_status_ordered_shipping)
                    UnpaidOrderStatus.DISPATCHED, UnpaidOrderStatus.UNKNOWN -> null
                }

                // A null or empty footer hides the status pane, so dispatched and unknown orders
                // without logs show neither list nor footer.
                if (footerMessage != null && footerMessage.isNotEmpty()) {
                    binding.paneOrderStatus.visibility = View.VISIBLE
                    binding.countText.text = footerMessage
                } else {
                    binding.paneOrderStatus.visibility = View.GONE
                }
            }
        }

        interface DispatchedLogListener {
            fun onLinkClick(uri: Uri)
        }
    }

    /**
     * Passes the requested delivery date into the binding's date variable; the layout handles the
     * display.
     */
    class NoteHolder(private val binding: DeliveryDateBinding) : OrderHistoryDetailHolder(binding.root) {
        fun bindNote(data: OrderHistoryDetail) {
            binding.setDate(data.specifiedDeliveryDate)
        }
    }

    class ContactShopHolder(private val binding: ContactDetailBinding) : OrderHistoryDetailHolder(binding.root) {

        /**
         * The tap handler reads the shop when tapped, not when bound. It opens the message screen
         * only when the shop and its shopId are present, otherwise the tap does nothing.
         */
        fun bindContact(data: OrderHistoryDetail) {
            binding.actionButton.setOnClickListener {
                if (data.shop != null && data.shop.shopId != null) {
                    val shop = Shop.newInstance(data.shop)
                    // The default message text embeds the order's unique key, and that key is also
                    // passed to MessageActivity.start, so the message is tied to this order.
                    val text = itemView.context.getString(R.string.history_detail_message_default_text, data.orderUniqueKey)
                    MessageActivity.start(itemView.context, shop, null, null, data.orderUniqueKey, null, text)
                }
            }
        }
    }

    class ReceiverHolder(private val binding: HistoryDetailBillingBinding) : OrderHistoryDetailHolder(binding.root) {

        /**
         * Shows the orderer's own email, name, zip code, address and phone. These come from
         * top-level order fields, while ReceiverAddressHolder shows the separate shipping
         * receiver.
         */
        fun bindReceiver(data: OrderHistoryDetail) {
            val context = binding.root.context

            // email
            binding.billingRow2.setValues(Pair(context.getString(R.string.history_detail_receiver_text_key_mail), data.mailAddress))
            // full name
            val name = FormatUtils.joinNames(data.firstName, data.lastName)
            binding.billingRow3.setValues(Pair(context.getString(R.string.history_detail_receiver_text_key_name), name))
            // zip code
            binding.billingRow5.setValues(Pair(context.getString(R.string.history_detail_receiver_text_key_zip_code), data.zipCode))
            // address
            val add = data.prefecture + data.address + data.address2
            // The address parts are joined with no separator, the same way as in
            // ReceiverAddressHolder.
            binding.billingRow1.setValues(Pair(context.getString(R.string.history_detail_receiver_text_key_address), add))
            // phone number
            binding.billingRow4.setValues(Pair(context.getString(R.string.history_detail_receiver_text_key_tel_no), data.tel))
        }
    }

    class ItemsHolder(private val binding: HistoryDetailItemsBinding) : OrderHistoryDetailHolder(binding.root) {

        /**
         * Abstract so that the click behaviour is supplied by the caller. bindItems gives an
         * anonymous subclass, and each row binds its item against the order-level detail, which is
         * needed to work out the item status.
         */
        internal abstract class OrderItemAdapter(private val list: List<OrderItem>, private val data: OrderHistoryDetail) : RecyclerView.Adapter<OrderItemAdapter.OrderItemHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemHolder {
                return OrderItemHolder(HistoryDetailItemsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            override fun onBindViewHolder(holder: OrderItemHolder, position: Int) {
                holder.bindOrderItem(list[position], data)
                // The click lambda captures the item and the position at bind time; these are what
                // onItemClick receives.
                holder.binding.root.setOnClickListener { onItemClick(list[position], position) }
            }

            override fun getItemCount(): Int {
                return list.size
            }

            abstract fun onItemClick(item: OrderItem, position: Int)

            internal class OrderItemHolder(val binding: HistoryDetailItemsItemBinding) : RecyclerView.ViewHolder(binding.root) {

                // Fills one ordered-item row: image, name and price come from item, followed by
                // variation, amount, status styling, pre-order shipping text and options. When
                // item is null, the image, name and price views are left as they were.
                fun bindOrderItem(orderItem: OrderItem, data: OrderHistoryDetail) {
                    val context = binding.root.context

                    if (orderItem.item != null) {
                        // avatar image

                        if (orderItem.item.imageList.size > 0) {
                            // Only the first image is loaded, and it loads only when GlideHelper
                            // returns a request manager. An empty image list shows the bundled
                            // placeholder instead.
                            GlideHelper.getRequestManager(context)?.load(ItemImageUrls.getImageUrl(orderItem.item.imageList[0]))?.into(binding.avatarImage)
                        } else {
                            binding.avatarImage.setImageResource(R.drawable.no_image_480)
                        }

                        // item name
                        binding.dateText.text = orderItem.item.name

                        // price
                        val priceText = if (orderItem.item.price > 0) FormatUtils.formatPrice(context, orderItem.item.price) else ""
                        // A price of 0 or less shows an empty string instead of a formatted zero.
                        binding.txtItemPrice.text = priceText
                    }

                    // variation
                    if (!orderItem.variationName.isNullOrEmpty()) {
                        // The variation text is coloured from the first occurrence of the
                        // variation name to the end of the text, which relies on the displayed
                        // text being a Spannable for the cast.
                        binding.quantityText.visibility = View.VISIBLE
                        binding.quantityText.text = binding.root.context.getString(R.string.history_detail_items_variation, orderItem.variationName)
                        // color
                        val index = binding.quantityText.text.indexOf(orderItem.variationName)
                        (binding.quantityText.text as Spannable).setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.variation_option_text_color)),
                                index,
                                binding.quantityText.text.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } else {
                        binding.quantityText.visibility = View.GONE
                    }

                    // amount
                    binding.titleText.text = FormatUtils.formatCount(context, orderItem.amount)

                    // The item status combines the item's own status with the whole order's
                    // status, so an item can show as cancelled because of either.
                    val itemStatus = OrderItemsOrderStatus.of(orderItem.orderStatus).toItemStatus(
                            OrderStatus.of(data.orderStatus))

                    // Cancelled items show the divider and a struck-through price. Every other
                    // status clears the strike so that a recycled row does not keep it.
                    if (OrderStatus2.CANCELLED == itemStatus) {
                        binding.divider.visibility = View.VISIBLE
                        StrikeThroughHelper.addStrikeThrough(binding.txtItemPrice)
                    } else {
                        binding.divider.visibility = View.GONE
                        StrikeThroughHelper.removeStrikeThrough(binding.txtItemPrice)
                    }

                    // preorder
                    val preOrder = orderItem.preOrder
                    // PreOrder.fetchPreOrderShippingText provides the shipping text for pre-order
                    // items; a null or empty result hides the status line.
                    val preOrderShippingDate = PreOrder.fetchPreOrderShippingText(preOrder, context)
                    if (!preOrderShippingDate.isNullOrEmpty()) {
                        binding.statusText.text = preOrderShippingDate
                        binding.statusText.visibility = View.VISIBLE
                    } else {
                        binding.statusText.visibility = View.GONE
                    }

                    // options
                    binding.recyclerView.adapter = OptionAdapter(
                            orderItem.itemOption.toOptionList().toDisplayList(context))

                    // All four status panels are hidden first, so at most one is shown after the
                    // when and a recycled row never shows two.
                    binding.includedFooter.root.visibility = View.GONE
                    binding.includedHeader.root.visibility = View.GONE
                    binding.includedStatus.root.visibility = View.GONE
                    binding.includedBody.root.visibility = View.GONE

                    when (itemStatus) {
                        OrderStatus2.ORDERED -> binding.includedFooter.root.visibility = View.VISIBLE
                        OrderStatus2.CANCELLED -> binding.includedHeader.root.visibility = View.VISIBLE
                        OrderStatus2.SHIPPING -> binding.includedStatus.root.visibility = View.VISIBLE
                        OrderStatus2.DISPATCHED -> binding.includedBody.root.visibility = View.VISIBLE
                        // For unknown status no panel is shown, and deliveryStatus is hidden as
                        // well.
                        OrderStatus2.UNKNOWN -> binding.deliveryStatus.visibility = View.GONE
                    }
                }

                // Lists an item's options after they have been converted to display data; each row
                // shows the option name and value.
                internal class OptionAdapter(private val list: List<OrderItemOptionViewData>) : RecyclerView.Adapter<OptionAdapter.OptionHolder>() {

                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
                        return OptionHolder(OptionItemBinding2.inflate(LayoutInflater.from(parent.context)))
                    }

                    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
                        holder.bindOption(list[position])
                    }

                    override fun getItemCount(): Int {
                        return list.size
                    }

                    internal class OptionHolder(val binding: OptionItemBinding2) : RecyclerView.ViewHolder(binding.root) {

                        fun bindOption(data: OrderItemOptionViewData) {
                            binding.setOption(data)
                            // The option text is coloured from its first match in the formatted
                            // string to the end, which works the same way as the variation span.
                            binding.valueText.text = binding.root.context.getString(R.string.history_detail_items_option, data.optionName, data.optionText)
                            // color
                            val index = binding.valueText.text.indexOf(data.optionText)
                            (binding.valueText.text as Spannable).setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.variation_option_text_color)),
                                    index,
                                    binding.valueText.text.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }
            }
        }

        /**
         * Hides the section when there are no items. Otherwise it sets up the item list with click
         * handling and fills the price rows: discount, shipping fee, bank-transfer fee, adjusted
         * amount and total. A cancelled order zeroes the total and strikes through fees greater
         * than zero.
         */
        fun bindItems(data: OrderHistoryDetail, discounts: List<Discount>?, listener: ItemUrlListener, navigation: AppNavigator) {
            val context = binding.root.context

            // no items
            if (data.orderItems.isEmpty()) {
                binding.root.visibility = View.GONE
                return
            }

            // items
            binding.root.visibility = View.VISIBLE
            // Each bind creates a new adapter, and this anonymous subclass is where item taps are
            // routed.
            binding.historyList.adapter = object : OrderItemAdapter(data.orderItems, data) {
                override fun onItemClick(item: OrderItem, position: Int) {
                    // A tap on an item that is unpublished in the app opens its web URL, or does
                    // nothing when there is no URL. Any other tap opens the review form, using an
                    // empty id when itemId is null.
                    if (item.item != null && item.item.isUnpublishedOnApp) {
                        if (item.item.itemUrl != null) {
                            listener.openItemUrl(item.item.itemUrl)
                        }
                    } else {
                        navigation.openItemReviewForm(context, item.itemId ?: "", true)
                    }
                    // The list event is sent on every tap, whichever branch ran.
                    ItemListEvent("orderHistoryDetail").putOrderItem(item, position).build().send()

                }
            }

            // discount
            if (!discounts.isNullOrEmpty()) {
                // Discount prices are summed while mapping; entries with prices 100 and 200 give a
                // shown discount of 300.
                var discount = 0
                discounts.map {
                    discount += it.price
                    it.detail
                }.joinToString(",")
                binding.labelFour.text = FormatUtils.formatPrice(context, discount)
                // The discount label joins every detail with commas; details "A" and "B" display
                // as "A,B".
                binding.labelThree.text = discounts.map { it.detail }.joinToString(",")
                binding.rowThree.visibility = View.VISIBLE
            } else {
                binding.rowThree.visibility = View.GONE
            }

            // Cancellation is judged on the whole order, and it drives the shipping and bank-fee
            // strike-throughs as well as the zero total.
            val isCancel = OrderStatus.CANCELLED == OrderStatus.of(data.orderStatus)
            binding.rowFour.visibility = View.VISIBLE
            binding.txtShippingFee.text = FormatUtils.formatPrice(context, data.shippingFee)

            // Only a non-zero shipping fee on a cancelled order is struck through.
            if (isCancel && data.shippingFee > 0) {
                StrikeThroughHelper.addStrikeThrough(binding.txtShippingFee)
            }

            val valueFee = data.btFee

            // A null bank-transfer fee hides its row. Otherwise the fee is shown, and the strike
            // is added or removed by the same cancel rule used for shipping.
            if (valueFee != null) {
                val btFee = valueFee
                binding.rowTwo.visibility = View.VISIBLE
                binding.txtBankTransferFee.text = FormatUtils.formatPrice(context, btFee)

                if (isCancel && btFee > 0) {
                    StrikeThroughHelper.addStrikeThrough(binding.txtBankTransferFee)
                } else {
                    StrikeThroughHelper.removeStrikeThrough(binding.txtBankTransferFee)
                }
            } else {
                binding.rowTwo.visibility = View.GONE
            }
            // The total shows 0 for a cancelled order, matching the summary card's price.
            binding.labelSix.text = FormatUtils.formatPrice(context, if (isCancel) 0 else data.total)

            // adjusted amount
            if (data.adjustedAmount != 0) {
                // Any non-zero adjustment is shown, including a negative one; exactly zero hides
                // the row.
                binding.labelOne.text = FormatUtils.formatPrice(context, data.adjustedAmount)
                binding.rowOne.visibility = View.VISIBLE
            } else {
                binding.rowOne.visibility = View.GONE
            }
        }

        /**
         * Callback for opening an unpublished item's web URL. It is called only when that URL is
         * non-null.
         */
        interface ItemUrlListener {
            fun openItemUrl(url: String)
        }
    }
}
