/*
 * Opens screens, dialogs and links from one AppCompatActivity. Activities are started through
 * their static start or launch helpers, with the stored activity as context. Dialogs are shown on
 * the support FragmentManager captured in the constructor, tagged with a class name. In-screen
 * fragments go through BaseActivity.replaceFragment. URIs go either to the DeepLinkHandler or to a
 * custom tab through BrowserLinks. Some dialog methods swallow IllegalStateException from show and
 * others let it propagate, so failure behavior depends on the method called.
 */
package app.navigation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.thebase.base.R;
import in.thebase.base.contents.inquiry.InquiryActivity;
import in.thebase.base.contents.item3.ItemImagesActivity;
import in.thebase.base.contents.item3.ItemInfoActivity3;
import in.thebase.base.contents.item3.ItemBelreNixActivity;
import in.thebase.base.contents.item3.SafetyActivity;
import in.thebase.base.contents.order.detail.OrderHistoryDetailActivity;
import in.thebase.base.contents.recommended_shop.RecommendedShopListActivity;
import in.thebase.base.contents.search.filtering.FilteringMallCategoryActivity;
import in.thebase.base.contents.search.filtering.FilteringSortActivity;
import in.thebase.base.contents.search.filtering.FilteringStockActivity;
import in.thebase.base.contents.search.result.SearchResultActivity;
import in.thebase.base.contents.settings.push_settings.PushSettingsActivity;
import in.thebase.base.contents.shop2.ShopActivity2;
import in.thebase.base.contents.shop_review.ShopReviewResultActivity;
import in.thebase.base.model.InStockType;
import in.thebase.base.model.InquiryShop;
import in.thebase.base.model.MallCategory;
import in.thebase.base.model.SearchFiltering;
import in.thebase.base.model.SearchOperationType;
import in.thebase.base.model.SearchViaLogData;
import in.thebase.base.models.Shop;
import in.thebase.base.view.activity.BaseActivity;
import in.thebase.base.view.fragment.UrlWebFragment;
import in.thebase.base.view.ui.activity.FavoriteFolderItemActivity;
import in.thebase.base.view.ui.activity.FavoriteItemActivity;
import in.thebase.base.view.viewdata.ItemOptionViewDataList;
import in.thebase.base.view.viewdata.VariationViewDataList;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.ConfirmDialogFragment;
import app.dialogs.LoginDialogFragment;
import app.dialogs.PickerDialogFragment;
import app.dialogs.PlayServicesErrorDialogFragment;
import app.dialogs.VariationOptionDialog;

import app.config.AgeVerificationDialog;

import app.item.NotificationSettingsDialog;

import app.deeplink.BrowserLinks;
import app.deeplink.DeepLinkHandler;
import app.deeplink.WebLinkLauncher;

@Deprecated
public class AppNavigator {
    /**
     * The activity is held for the navigator's whole life, so a navigator belongs to one activity
     * and should not be kept after that activity is gone.
     */
    private final AppCompatActivity activity;
    /**
     * Read once in the constructor. Every dialog method shows on this same manager rather than
     * asking the activity again.
     */
    private final FragmentManager fragmentManager;
    private final DeepLinkHandler linkHandler;

    /**
     * The activity must be non-null at construction time, because the constructor calls
     * getSupportFragmentManager on it immediately.
     */
    public AppNavigator(AppCompatActivity activity, DeepLinkHandler linkHandler) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.linkHandler = linkHandler;
    }

    /**
     * Quietly drops the fragment in two cases: the activity is finishing, or it is not a
     * BaseActivity. The caller gets no signal either way.
     */
    private void showFragment(@NonNull Fragment fragment) {
        if (activity.isFinishing()) {
            return;
        }
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        ((BaseActivity) activity).replaceFragment(fragment);
    }

    public void openRecommendedShopList() {
        RecommendedShopListActivity.start(activity);
    }

    public void openMallCategoryFilter(MallCategory category) {
        FilteringMallCategoryActivity.start(activity, category);
    }

    public void openSortFilter(SearchFiltering filtering) {
        FilteringSortActivity.start(activity, filtering);
    }

    public void openStockFilter(InStockType stockType) {
        FilteringStockActivity.start(activity, stockType);
    }

    public void openSearchResult(@NonNull SearchFiltering filtering,
                                 @NonNull SearchOperationType operationType,
                                 @NonNull SearchViaLogData viaLog) {
        SearchResultActivity.start(activity, filtering, operationType, viaLog);
    }

    /**
     * Tags the search as RELATED and passes null as the final argument. position is an Integer and
     * may itself be null.
     */
    public void openRelatedSearch(String keyword, SearchOperationType operationType, Integer position) {
        SearchViaLogData viaLog = new SearchViaLogData(SearchViaLogData.Pattern.RELATED);
        SearchResultActivity.startWithFiltering(activity, keyword, operationType, viaLog, position, null);
    }

    /**
     * Trend searches use the TREND_KEYWORD log pattern together with the TREND operation type.
     */
    public void openTrendSearch(String keyword) {
        SearchViaLogData viaLog = new SearchViaLogData(SearchViaLogData.Pattern.TREND_KEYWORD);
        SearchResultActivity.startWithKeyword(activity, keyword, SearchOperationType.TREND, viaLog);
    }

    public void openShop(String shopId) {
        ShopActivity2.start(activity, shopId, false, null);
    }

    /**
     * This is the same call as openShop except for the source string; the false flag is passed in
     * both.
     */
    public void openShopBySource(String shopId, String source) {
        ShopActivity2.start(activity, shopId, false, source);
    }

    public void openShopReview(@NonNull Shop shop) {
        ShopReviewResultActivity.startWithShop(activity, shop);
    }

    public void showItemOptionDialog(@NonNull VariationViewDataList variationList,
                                     @NonNull ItemOptionViewDataList optionList,
                                     @NonNull String itemId,
                                     String htmlUrl,
                                     String itemName,
                                     String thumbnailUrl,
                                     int requestCode,
                                     boolean isCart,
                                     @NonNull String orderKey,
                                     @NonNull VariationOptionDialog.VariationListener listener) {
        FragmentManager fm = fragmentManager;
        DialogFragment dialog = VariationOptionDialog.newInstance(variationList, optionList, itemId, htmlUrl, itemName, thumbnailUrl, requestCode, isCart, orderKey, listener);
        // An IllegalStateException from show, such as when the fragment manager has already saved
        // its state, is swallowed, so the dialog simply does not appear.
        try {
            dialog.show(fm, dialog.getClass().getName());
        } catch (IllegalStateException ignored) {
        }
    }

    public void openAppSettings() {
        WebLinkLauncher.open(activity);
    }

    /**
     * Returns exactly what DeepLinkHandler.handleUri reports for this activity and URI.
     */
    public boolean tryOpenUri(Uri uri) {
        return linkHandler.handleUri(activity, uri);
    }

    /**
     * A URI without a scheme, such as a bare path like "items/1", has a null scheme and returns
     * false. Otherwise the scheme must equal the deep_link_scheme string resource under
     * String.equals, so case matters.
     */
    public boolean isDeepLinkScheme(@NonNull Uri uri) {
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        return scheme.equals(activity.getString(R.string.deep_link_scheme));
    }

    /**
     * All three resource ids are resolved before any dialog is built, so an unknown id throws from
     * getString and no dialog is shown.
     */
    public void showDialogWithResources(int titleId, int messageId, int okId, boolean isCancellable, ConfirmDialogFragment.ResultListener listener) {
        String title = activity.getString(titleId);
        String message = activity.getString(messageId);
        String okText = activity.getString(okId);
        showDialog(title, message, okText, isCancellable, listener);
    }

    /**
     * Uses newInstanceWithListener with null as its fourth argument. showConfirmDialog below uses
     * a different factory method that takes no such argument.
     */
    public void showDialog(String title, String message, String okText, boolean isCancellable, ConfirmDialogFragment.ResultListener listener) {
        FragmentManager fm = fragmentManager;
        DialogFragment dialog = ConfirmDialogFragment.newInstanceWithListener(title, message, okText, null, isCancellable, listener);
        try {
            dialog.show(fm, dialog.getClass().getName());
        } catch (IllegalStateException ignored) {
        }
    }

    public void showConfirmDialog(String title, String message, String okText, boolean isCancellable, ConfirmDialogFragment.ResultListener listener) {
        FragmentManager fm = fragmentManager;
        DialogFragment dialog = ConfirmDialogFragment.newInstanceCancellableWithListener(title, message, okText, isCancellable, listener);
        try {
            dialog.show(fm, dialog.getClass().getName());
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Unlike showDialog, there is no try-catch here, so any exception thrown by show reaches the
     * caller. The same holds for showIndexDialog and showInquiryPicker.
     */
    public void showPickerDialog(@NonNull AgeVerificationDialog.Listener listener) {
        FragmentManager fm = fragmentManager;
        DialogFragment fragment = AgeVerificationDialog.newInstance(listener);
        fragment.show(fm, fragment.getClass().getName());
    }

    public void openUri(@NonNull Uri uri) {
        BrowserLinks.launchCustomTab(activity, uri);
    }

    /**
     * Uri.parse does not validate the string, so a malformed URL still produces a Uri that is
     * handed to the custom tab.
     */
    public void openUriString(@NonNull String url) {
        openUri(Uri.parse(url));
    }

    /**
     * Resolves three string resources and always requests a cancellable dialog.
     */
    public void showUnfollowDialog(ConfirmDialogFragment.ResultListener listener) {
        String message = activity.getString(R.string.shop_unfollow_dialog_message);
        String positiveLabel = activity.getString(R.string.yes);
        String negativeLabel = activity.getString(R.string.no);
        boolean isCancellable = true;
        showConfirmDialog(message, positiveLabel, negativeLabel, isCancellable, listener);
    }

    /**
     * Uses the given context, not the stored activity, for both the resources and the launch. A
     * null or empty ship picks the shop title index; any other value, such as "A", picks the ship
     * title index.
     */
    public void openInquiry(@NonNull Context context, @NonNull InquiryShop shop, String ship) {
        int itemTitleType;
        if (TextUtils.isEmpty(ship)) {
            itemTitleType = context.getResources().getInteger(R.integer.index_inquiry_shop_title_shop);
        } else {
            itemTitleType = context.getResources().getInteger(R.integer.index_inquiry_shop_title_ship);
        }
        InquiryActivity.start(context, shop, ship, itemTitleType);
    }

    /**
     * Goes through showFragment, so the page is silently not shown when the activity is finishing
     * or is not a BaseActivity.
     */
    public void showInfoFragment(@NonNull String url) {
        UrlWebFragment fragment = UrlWebFragment.newInstance(url);
        showFragment(fragment);
    }

    public void openFavoriteFolder(int folderId, @NonNull String folderName) {
        FavoriteFolderItemActivity.launch(activity, folderId, folderName);
    }

    public void openFavorites() {
        FavoriteItemActivity.launch(activity);
    }

    public void showIndexDialog(int statusCode) {
        FragmentManager fm = fragmentManager;
        DialogFragment fragment = PlayServicesErrorDialogFragment.newInstance(statusCode);
        fragment.show(fm, fragment.getClass().getName());
    }

    /**
     * Launches through the given context rather than the stored activity.
     */
    public void openUriWithContext(@NonNull Context context, @NonNull String urlString) {
        Uri uri = Uri.parse(urlString);
        BrowserLinks.launchCustomTab(context, uri);
    }

    public void openOrderHistoryDetail(@NonNull String orderKey) {
        OrderHistoryDetailActivity.start(activity, orderKey);
    }

    /**
     * The items are copied into a new ArrayList, so later structural changes to the caller's list
     * do not reach the dialog.
     */
    public void showInquiryPicker(int listId, @NonNull List<String> items, @NonNull PickerDialogFragment.OnValueSelectedListener listener) {
        FragmentManager fm = fragmentManager;
        String title = activity.getString(R.string.inquiry_title_picker_title);
        ArrayList<String> list = new ArrayList<String>(items);
        DialogFragment fragment = PickerDialogFragment.newInstance(listId, title, list, listener);
        fragment.show(fm, PickerDialogFragment.class.getName());
    }

    /**
     * Opens item info through startWithReview, with null, false and true as fixed extra arguments.
     * openItemInfoWithTitle uses the plain start helper instead.
     */
    public void openItemInfo(String itemKey) {
        ItemInfoActivity3.startWithReview(activity, itemKey, null, false, true);
    }

    public void openItemInfoWithTitle(String itemKey, String itemTitle) {
        ItemInfoActivity3.start(activity, itemKey, itemTitle);
    }

    public void openItemImages(@NonNull String itemUrl, @NonNull List<String> imageUrls) {
        ItemImagesActivity.start(activity, itemUrl, imageUrls);
    }

    public void openItemBelreNix(String shopUrl, String shipHtmlUrl, String payHtmlUrl, String shopTitle) {
        ItemBelreNixActivity.start(activity, shopUrl, shipHtmlUrl, payHtmlUrl, shopTitle);
    }

    public void openSafety() {
        SafetyActivity.start(activity);
    }

    /**
     * Always passes Boolean.FALSE as the first argument to LoginDialogFragment.newInstance.
     */
    public void showBooleanDialog(LoginDialogFragment.LoginResultListener listener) {
        FragmentManager fm = fragmentManager;
        DialogFragment dialog = LoginDialogFragment.newInstance(Boolean.FALSE, listener);
        try {
            dialog.show(fm, dialog.getClass().getName());
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Shown on the same manager, and like the other wrapped dialogs it swallows
     * IllegalStateException from show.
     */
    public void showEditDialog(NotificationSettingsDialog.ResultListener listener) {
        FragmentManager fm = fragmentManager;
        DialogFragment dialog = NotificationSettingsDialog.newInstance(listener);
        try {
            dialog.show(fm, dialog.getClass().getName());
        } catch (IllegalStateException ignored) {
        }
    }

    public void openPushSettings() {
        PushSettingsActivity.start(activity);
    }

}
