/*
 * Supplies a fixed sequence of six preview orders, in the order listed, as the items of a
 * SequenceSource of detail view data.
 */
package app.bnpl

import bnpl.BnplDetailViewData
import sequence.SequenceSource

class PrimaryPaymentMethods: SequenceSource<BnplDetailViewData> {
    override val items: Sequence<BnplDetailViewData> = sequenceOf(
        PreviewData.orderJuneBank,
        PreviewData.orderJulyBankCancel,
        PreviewData.orderAugBankCancel,
        PreviewData.orderSeptBank,
        PreviewData.orderOctBank,
        PreviewData.orderNovBankFailed
    )
}
