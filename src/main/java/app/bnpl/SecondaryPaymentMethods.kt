/*
 * Supplies a second fixed sequence of six preview orders for the same detail view data, iterated
 * in exactly the order written below.
 */
package app.bnpl

import bnpl.BnplDetailViewData
import sequence.SequenceSource

class SecondaryPaymentMethods: SequenceSource<BnplDetailViewData> {
    override val items: Sequence<BnplDetailViewData> = sequenceOf(
        PreviewData.orderJune,
        PreviewData.orderJulyDispatched,
        PreviewData.orderAugClaimConfirmed,
        PreviewData.orderSeptConfirming,
        PreviewData.orderOctPaymentConfirmed,
        PreviewData.orderNovCanceled
    )
}
