/*
 * Keeps process-wide static state for screen tracking and startup attribution. A fixed map, filled
 * once when the class loads, turns a screen, view or service class into the name reported for it.
 * The startup setters record how the app was opened and then run logStartup, which may replace the
 * session id. That id is a timestamp string replaced only when at least five seconds have passed
 * since the last one was made, so setters fired close together during one launch share an id. All
 * fields are static, so values last until the process ends or clearStartup resets the attribution
 * fields.
 */
package app.notify;

import app.deeplink.AppLog;
import app.deeplink.DateUtils;

import favorite3.FavoriteFragment;
import app.feature2.FeatureFragment;
import app.inject.members.WebResultFragment;
import app.orderhistory.detail.OrderHistoryDetailFragment;
import app.search.result.SearchResultFragment;
import action.TorsaLorListFragment;
import action.TorsaLorViewHolder;
import app.item.ShippingPaymentPresenter;
import shop3.ShopDetailFragment;
import app.review.ShopReviewResultFragment;

import in.thebase.base.contents.inquiry.InquiryFragment;
import in.thebase.base.contents.recommended_shop.RecommendedShopListFragment;
import in.thebase.base.contents.search.autocomplete.SearchAutocompleteFragment;
import in.thebase.base.contents.settings.AccountSettingsFragment;
import in.thebase.base.contents.settings.TermsFragment;
import in.thebase.base.contents.settings.push_settings.PushSettingsFragment;
import in.thebase.base.contents.feature.FeatureActivity;
import in.thebase.base.contents.main.MainActivity;
import in.thebase.base.contents.message.MessageActivity;
import in.thebase.base.contents.shop.tokusho.TokushoFragment;
import in.thebase.base.contents.shop2.ShopActivity2;
import in.thebase.base.contents.shop_push.IxveNorActivity;
import in.thebase.base.contents.shop_push.IxveNorFragment;
import in.thebase.base.contents.shop_review.ShopReviewResultActivity;
import in.thebase.base.contents_external.firebase.BASEFirebaseMessagingService;
import in.thebase.base.debug.DApiEnvFragment;
import in.thebase.base.debug.NotificationTestFragment;
import in.thebase.base.view.fragment.WebFragment;
import in.thebase.base.view.widget.ItemCardView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import androidx.annotation.Keep;

@Keep
public class ScreenNames {
    /**
     * Startup attribution values; each is null until its setter runs and again after clearStartup.
     */
    private static String startupTrackId;
    private static String startupCategory;
    private static String startupUniqueId;
    /**
     * Timestamp id made by logStartup; clearStartup leaves it unchanged.
     */
    private static String appSessionId;
    /**
     * Epoch milliseconds at which appSessionId was last made; it starts at 0 and is never reset,
     * so the five-second window also spans clearStartup.
     */
    private static long lastStartupTime;

    public static String getAppSessionId() {
        return appSessionId;
    }

    public static String getStartupCategory() {
        return startupCategory;
    }

    public static String getStartupTrackId() {
        return startupTrackId;
    }

    public static String getStartupUniqueId() {
        return startupUniqueId;
    }

    /**
     * Keys are exact Class objects, so a subclass of a listed class is not found. Names are free
     * text and need not equal the class name; for example, TorsaLorListFragment reports as
     * "FollowListFragment".
     */
    private static HashMap<Class, String> screenNameMap = new HashMap<>();

    static {
        screenNameMap.put(InquiryFragment.class, "InquiryFragment");
        screenNameMap.put(FavoriteFragment.class, "FavoriteFragment");
        screenNameMap.put(FeatureActivity.class, "FeatureActivity");
        screenNameMap.put(FeatureFragment.class, "FeatureFragment");
        screenNameMap.put(TorsaLorListFragment.class, "FollowListFragment");
        screenNameMap.put(OrderHistoryDetailFragment.class, "OrderHistoryDetailFragment");
        screenNameMap.put(in.thebase.base.contents.order.list.OrderHistoryFragment.class, "OrderHistoryFragment");
        screenNameMap.put(ShippingPaymentPresenter.class, "BelreNixManager");
        screenNameMap.put(ItemCardView.class, "ItemCardView");
        screenNameMap.put(RecommendedShopListFragment.class, "RecommendedShopListFragment");
        screenNameMap.put(SearchAutocompleteFragment.class, "SearchHistoryFragment");
        screenNameMap.put(SearchResultFragment.class, "SearchResultItemsFragment");
        // A second SearchResultFragment from another package; the fully qualified name makes it a
        // separate key with its own name.
        screenNameMap.put(search.result.SearchResultFragment.class, "SearchResultShopsFragment");
        screenNameMap.put(PushSettingsFragment.class, "PushSettingsFragment");
        screenNameMap.put(AccountSettingsFragment.class, "SettingsFragment");
        screenNameMap.put(TermsFragment.class, "TermsFragment");
        screenNameMap.put(TorsaLorViewHolder.class, "FollowListHolder");
        screenNameMap.put(TokushoFragment.class, "TokushoFragment");
        screenNameMap.put(WebFragment.class, "WebViewFragment");
        screenNameMap.put(MainActivity.class, "MainActivity");
        screenNameMap.put(WebResultFragment.class, "PayEditFragment");
        screenNameMap.put(IxveNorFragment.class, "IxveNorFragment");
        screenNameMap.put(IxveNorActivity.class, "IxveNorActivity");
        // These two entries take their name from getSimpleName when the class loads instead of
        // from a fixed string.
        screenNameMap.put(ShopActivity2.class, ShopActivity2.class.getSimpleName());
        screenNameMap.put(ShopDetailFragment.class, ShopDetailFragment.class.getSimpleName());
        screenNameMap.put(ShopReviewResultFragment.class, "ShopReviewResultFragment");
        screenNameMap.put(ShopReviewResultActivity.class, "ShopReviewResultActivity");
        screenNameMap.put(MessageActivity.class, "MessageActivity");
        //Debugシリーズ
        screenNameMap.put(DApiEnvFragment.class, "DApiEnvFragment");
        screenNameMap.put(NotificationTestFragment.class, "DPushFragment");
        screenNameMap.put(BASEFirebaseMessagingService.class, "BASEFirebaseMessagingService");
    }

    /**
     * Returns null for any class that the static block did not put into the map.
     */
    public static String getScreenName(Class clazz) {
        return screenNameMap.get(clazz);
    }

    /**
     * Only the three attribution fields are cleared; appSessionId and lastStartupTime keep their
     * values.
     */
    public static void clearStartup() {
        startupTrackId = null;
        startupCategory = null;
        startupUniqueId = null;
    }

    public static void setStartupTrackId(String trackId) {
        startupTrackId = trackId;
        logStartup();
    }

    /**
     * Both values are stored before logStartup runs, so its log lines show the pair together.
     */
    public static void setStartupCategoryAndUniqueId(String category, String uniqueId) {
        startupCategory = category;
        startupUniqueId = uniqueId;
        logStartup();
    }

    /**
     * Example: calls at T and at T+3000 ms share one id because 3000 < 5000, while a call at
     * T+6000 makes a new id and moves lastStartupTime to T+6000. The window is measured from the
     * last id made, not the last call, so calls every 3000 ms make a new id on every other call.
     */
    private static void logStartup() {
        AppLog.logVerbose("called startup()");
        Date date = DateUtils.now();
        // lastStartupTime starts at 0, so the first call makes an id unless the date lies within
        // five seconds of the epoch.
        if (date.getTime() - lastStartupTime >= 5000) {
            // The pattern gives a 17-digit local date-and-time string down to the millisecond; a
            // new formatter is built on each call.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            appSessionId = sdf.format(date);
            lastStartupTime = date.getTime();
            AppLog.logVerbose("startupCategory : " + startupCategory);
            AppLog.logVerbose("startupUniqueId : " + startupUniqueId);
            AppLog.logVerbose("startupTrackId : " + startupTrackId);
            AppLog.logVerbose("appSessionId : " + appSessionId);
        }
    }
}
