/*
 * Holds the fee list of one area's prefectures as a single row of view type 6; of is the only way
 * to build one.
 */
package app.shop.items;

import androidx.annotation.NonNull;

import in.thebase.base.models.payment_method_and_shipping.FeeByPrefecture;

import java.util.List;

import app.decoration.BaseDataItem;

/**
 * The fees of one area's prefectures (view type 6 of PaymentShippingAdapter).
 */
public class FeeByPrefectureListItem extends BaseDataItem {
    public static final int VIEW_TYPE = 6;

    private final List<FeeByPrefecture> feeByPrefectures;

    @NonNull
    public static FeeByPrefectureListItem of(@NonNull List<FeeByPrefecture> feeByPrefectures) {
        return new FeeByPrefectureListItem(feeByPrefectures);
    }

    /**
     * Keeps a reference to the list it is given, so later changes to that list show in this row.
     */
    private FeeByPrefectureListItem(List<FeeByPrefecture> feeByPrefectures) {
        super(VIEW_TYPE);
        this.feeByPrefectures = feeByPrefectures;
    }

    @NonNull
    public List<FeeByPrefecture> getFeeByPrefectures() {
        return feeByPrefectures;
    }
}
