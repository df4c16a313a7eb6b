/*
 * Static setters that write ShopReviewResultFragment's protected errorHandler, disposables and
 * viewModel fields directly, so this class has to stay in the fragment's package. The fragment
 * reads viewModel in onCreateView and the other two fields when it loads pages, handles errors or
 * is destroyed, so all three must be set before then.
 */
package app.review;

import io.reactivex.disposables.CompositeDisposable;

import in.thebase.base.api.ApiErrorHandler;

public final class ReviewFragmentInjector {
    public static void injectErrorHandler(ShopReviewResultFragment shopReviewResultFragment, ApiErrorHandler errorHandler) {
        shopReviewResultFragment.errorHandler = errorHandler;
    }

    public static void injectDisposables(ShopReviewResultFragment shopReviewResultFragment, CompositeDisposable disposables) {
        shopReviewResultFragment.disposables = disposables;
    }

    public static void injectViewModel(ShopReviewResultFragment shopReviewResultFragment, ReviewListViewModel viewModel) {
        shopReviewResultFragment.viewModel = viewModel;
    }
}
