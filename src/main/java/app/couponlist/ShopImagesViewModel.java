/*
 * Backs a shop card showing the shop's name and logo plus up to four item images, with follow and
 * unfollow buttons. The constructor links four image fields into gridImages in display order, then
 * binds the shop and copies the item list. succeeded and finished, set only through
 * setFetchResult, double as the follow state: follow callbacks set them on start and revert them
 * on error. Image and shop clicks go through the navigation3 AppNavigator, while the unfollow
 * dialog comes from the other AppNavigator.
 */
package app.couponlist;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import analytics2.ItemListEvent;

import binding.ResourceCodes;

import app.analytics.AnalyticsEvent;

import app.api.TorsaLorRepository;

import app.core.FragmentContext;

import app.deeplink.EmptyUtils;

import app.navigation.AppNavigator;

import app.notify.NavigationHelper;

import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;

import java.util.ArrayList;
import java.util.List;

public class ShopImagesViewModel extends BaseObservable {
    private FragmentContext session;
    private AppNavigator repository;

    private app.navigation3.AppNavigator analytics;

    /**
     * Private copy of the items, indexed the same way as the grid images, so a clicked position
     * maps straight to an item.
     */
    private List<Item> items;

    private String shopId;
    private String shopName;

    private boolean succeeded = false;
    private boolean finished = false;

    private AnalyticsEvent dismissListener = null;
    private AnalyticsEvent openShopListener = null;

    // ここで生成しないと null になる
    private final ObservableField<ImageUrlData> shopImage = new ObservableField<>();
    /**
     * The constructor fills this with exactly four entries; an index into this list is the grid
     * slot.
     */
    private final List<ObservableField<ImageUrlData>> gridImages = new ArrayList<>();
    private final ObservableField<ImageUrlData> firstImage = new ObservableField<>();
    private final ObservableField<ImageUrlData> secondImage = new ObservableField<>();
    private final ObservableField<ImageUrlData> thirdImage = new ObservableField<>();
    private final ObservableField<ImageUrlData> fourthImage = new ObservableField<>();

    public ShopImagesViewModel(@NonNull FragmentContext session,
                               @NonNull AppNavigator repository,
                               @NonNull app.navigation3.AppNavigator analytics,
                               @NonNull Shop shop,
                               List<Item> items) {
        this.session = session;
        this.repository = repository;
        this.analytics = analytics;
        this.items = new ArrayList<>();

        gridImages.add(firstImage);
        gridImages.add(secondImage);
        gridImages.add(thirdImage);
        gridImages.add(fourthImage);

        bindShop(shop);
        bindItems(items);
    }

    private void bindItems(List<Item> items) {
        // The list passed in must not be null, because addAll runs before the emptiness check.
        this.items.clear();
        this.items.addAll(items);

        if (EmptyUtils.isEmptyList(items)) {
            return;
        }

        int size = items.size();
        // Example: six items fill all four slots; two items fill only the first and second,
        // leaving the third and fourth unset.
        if (size > gridImages.size()) {
            size = gridImages.size();
        }
        for (int i = 0; i < size; i++) {
            Item item = items.get(i);
            gridImages.get(i).set(
                    ImageUrlData.newInstanceGrid(item.currentImageFlux(), item.currentImage()));
        }
    }

    private void bindShop(@NonNull Shop shop) {
        this.shopId = shop.getShopId();
        this.shopName = shop.getName();
        this.shopImage.set(
                ImageUrlData.newInstanceGrid(shop.getImageFlux(), shop.getLogo()));
    }

    public void setOpenShopListener(AnalyticsEvent openShopListener) {
        this.openShopListener = openShopListener;
    }

    /**
     * Both flags notify bound views; finished stays true once set, even when a later call passes
     * false.
     */
    public void setFetchResult(boolean succeeded) {
        this.succeeded = succeeded;
        notifyPropertyChanged(ResourceCodes.succeeded);
        this.finished = true;
        notifyPropertyChanged(ResourceCodes.finished);
    }

    private void refreshFollow(boolean succeeded) {
        // Receives the dialog answer; only a true answer sends the unfollow request.
        if (succeeded) {
            TorsaLorRepository.unfollow(shopId, unfollowCallback);
        }
    }

    public ObservableField<ImageUrlData> getFirstImage() {
        return firstImage;
    }

    public ObservableField<ImageUrlData> getSecondImage() {
        return secondImage;
    }

    public ObservableField<ImageUrlData> getThirdImage() {
        return thirdImage;
    }

    public ObservableField<ImageUrlData> getFourthImage() {
        return fourthImage;
    }

    public String getShopId() {
        return shopId;
    }

    public ObservableField<ImageUrlData> getShopImage() {
        return shopImage;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    public boolean isFinished() {
        return finished;
    }

    public void onClickFollow(View view) {
        // succeeded is also set on follow start, so a true value stops a second request.
        if (succeeded) {
            return;
        }
        TorsaLorRepository.follow(shopId, followCallback);
    }

    /**
     * Example: succeeded is false and onStart sets it true; a failure makes onError set it false
     * again, while finished stays true throughout.
     */
    private NavigationHelper.NavigationCallback followCallback = new NavigationHelper.NavigationCallback() {
        @Override
        public void onStart() {
            setFetchResult(true);
        }

        @Override
        public void onComplete() {
            if (openShopListener != null) {
                openShopListener.setFollow(true);
                openShopListener.send();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            setFetchResult(false);
        }
    };

    public void onClickUnfollow(View view) {
        // Unfollow is offered only while succeeded is true; the request itself waits for the
        // dialog answer.
        if (!succeeded) {
            return;
        }
        repository.showUnfollowDialog(succeeded -> refreshFollow(succeeded));
    }

    private NavigationHelper.NavigationCallback unfollowCallback = new NavigationHelper.NavigationCallback() {
        @Override
        public void onStart() {
            setFetchResult(false);
        }

        @Override
        public void onComplete() {
            if (openShopListener != null) {
                openShopListener.setFollow(false);
                openShopListener.send();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            setFetchResult(true);
        }
    };

    private void openItem(int index) {
        // The index is checked against the copied list, so tapping the third image with only two
        // items does nothing.
        if (!EmptyUtils.isEmptyList(items)) {
            if (index < items.size()) {
                analytics.openItemReviewForm(session.getContext(), items.get(index).getId(), true);
                // Sends an item-list analytics event labelled "shop" for the item and its
                // position.
                new ItemListEvent("shop").putItem(items.get(index), index).build().send();
            }
        }
    }

    public void onClickImage(View view) {
        // Maps the four image view ids to grid positions 0 to 3; any other id returns without
        // action.
        int id = view.getId();
        int i = -1;

        if (id == R.id.img_0) {
            i = 0;
        } else if (id == R.id.img_1) {
            i = 1;
        } else if (id == R.id.img_2) {
            i = 2;
        } else if (id == R.id.img_3) {
            i = 3;
        } else {
            return;
        }

        openItem(i);
    }

    public void onClickShop(View view) {
        // TextUtils.isEmpty covers both a null and an empty id, so a shop with no id opens
        // nothing.
        if (TextUtils.isEmpty(shopId)) {
            return;
        }
        analytics.openShop(session.getContext(), shopId);
        // dismissListener is notified only after openShop has been called.
        if (dismissListener != null) {
            dismissListener.send();
        }
    }

    public void setDismissListener(AnalyticsEvent dismissListener) {
        this.dismissListener = dismissListener;
    }
}
