package app.orderhistory.detail

import app.orderhistory.detail.OrderHistoryDetailHolder.PaymentHolder.PaymentAdapter

/**
 * One row of the order detail's payment list; viewType picks the row's layout in PaymentAdapter.
 */
abstract class PaymentEntry(val viewType: Int)

/** The section title. */
class HeaderEntry(val title: String) : PaymentEntry(PaymentAdapter.HEADER)

/** A payment method note (convenience store, Pay-easy). */
class NoticeEntry(val text: String) : PaymentEntry(PaymentAdapter.NOTICE)

/** A message from the payment service. */
class TextEntry(val message: String) : PaymentEntry(PaymentAdapter.TEXT)

/** A label and its value. */
class PairEntry(val key: String, val value: String) : PaymentEntry(PaymentAdapter.PAIR)

/**
 * A row that carries no data: its view type alone selects the pay-later guidance message
 * (ItemSpacerSmall for convenience-store payment, ItemSpacerLarge for bank transfer).
 */
open class ItemSpacer(viewType: Int) : PaymentEntry(viewType)
