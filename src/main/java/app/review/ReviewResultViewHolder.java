/*
 * Inflates view_shop_review_result_item through BaseViewHolder and sets a review's view model on
 * the row's binding.
 */
package app.review;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.recycler.BaseViewHolder;

import in.thebase.base.R;

import ui.ProfileHeaderBinding2;

/**
 * One row of the shop review list (view_shop_review_result_item), bound to its ReviewItemViewModel.
 */
class ReviewResultViewHolder extends BaseViewHolder<ProfileHeaderBinding2> {

    ReviewResultViewHolder(@NonNull Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_shop_review_result_item);
    }

    void bind(ReviewItemViewModel viewModel) {
        getBinding().setViewModel(viewModel);
        // Applies the bindings now instead of on the next frame, so a recycled row shows this
        // review when it is measured.
        getBinding().executePendingBindings();
    }
}
