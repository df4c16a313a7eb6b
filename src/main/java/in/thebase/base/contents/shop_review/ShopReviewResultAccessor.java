/*
 * Static setters assign the activity's two injected fields directly, so same-package code can
 * supply the view model and disposables without the component injection in onCreate.
 */
package in.thebase.base.contents.shop_review;

import app.review.ShopViewModel;

public final class ShopReviewResultAccessor {

    public static void setDisposables(ShopReviewResultActivity instance, io.reactivex.disposables.CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    public static void setRepository(ShopReviewResultActivity instance, ShopViewModel repository) {
        instance.shopRepository = repository;
    }
}
