/*
 * Static helpers for app-level actions: clearing preference keys and posting event-bus events,
 * composing share text, resolving an activity-scoped injector, reading grid column counts from
 * resources, and launching share, browser and store intents. The methods hold no state of their
 * own; each works only from the Context, activity or values passed in. The share and store
 * launchers catch ActivityNotFoundException, so a missing handler ends in a toast or a fallback
 * URL instead of a crash.
 */
package app.deeplink;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import in.thebase.base.R;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;
import in.thebase.base.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import prefs.PrefManager;

import app.di2.ActivityHolder;
import app.di2.ComponentOwner;
import app.di2.ActivityInjector;
import app.fcm.ShareLinkHelper;

import annotations.Injectable;

@Injectable
public class AppUtils {
    /**
     * Deletes the three listed preference keys in one removeAll call, then posts a
     * CartUpdateEvent, so subscribers are notified only after the keys are gone.
     */
    public static void registerKeys(PrefManager prefManager) {
        List<String> removedKeys = new ArrayList<>();
        removedKeys.add("PrefUniqueKey");
        removedKeys.add("PrefPrivateKey");
        removedKeys.add("pref_debug_logs");

        prefManager.removeAll(removedKeys);

        // 空のイベントとして
        EventBusHelper.postEvent(new EventBusHelper.CartUpdateEvent());
    }

    public static String buildShareText(@NonNull Item item,
                                        @NonNull Shop shop,
                                        @NonNull String utmValue) {
        String text;
        StringBuilder builder = new StringBuilder();
        builder.append(item.getName());
        builder.append(" | ");
        builder.append(shop.getName());

        if (!TextUtils.isEmpty(utmValue)) {
            builder.append(" ");
            builder.append(utmValue);
        }
        if (!TextUtils.isEmpty(shop.getTwitterId())) {
            builder.append(" @");
            builder.append(shop.getTwitterId());
        }
        text = builder.toString();
        AppLog.logInfo(text);
        return text;
    }

    public static String buildText(String str1, String str2, String str3) {
        String text = null;
        if (str1 != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(str1);
            if (!TextUtils.isEmpty(str2)) {
                builder.append(" ");
                builder.append(str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                builder.append(" @");
                builder.append(str3);
            }
            text = builder.toString();
            AppLog.logInfo(text);
        }
        return text;
    }

    /**
     * Any AppCompatActivity other than a BaseActivity gets a new injector on each call. Its
     * Application must implement ComponentOwner, or the cast throws ClassCastException.
     */
    public static ActivityInjector getActivityComponent(Activity activity) {
        // A BaseActivity supplies its own component through getActivityComponent; an activity that
        // is neither kind reaches the exception below.
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getActivityComponent();
        } else if (activity instanceof AppCompatActivity) {
            final ComponentOwner componentProvider = (ComponentOwner) activity.getApplication();
            final ActivityHolder activityHolder = new ActivityHolder((AppCompatActivity) activity);
            return componentProvider.getComponent().createActivityInjector(activityHolder);
        } else {
            throw new IllegalStateException("The activity of this fragment is not an instance of BaseActivity");
        }
    }

    public static int getGridNum(Context context) {
        return context.getResources().getInteger(R.integer.grid_num);
    }

    /**
     * Picks the grid count resource by content kind; the default branch makes any kind other than
     * shop use the item count, and a null kind throws NullPointerException from the switch.
     */
    public static int getGridNumFor(Context context, ContentKind contentKind) {
        switch (contentKind) {
            case item:
                return context.getResources().getInteger(R.integer.item_search_item_grid_num);
            case shop:
                return context.getResources().getInteger(R.integer.item_search_shop_grid_num);
            default:
                return context.getResources().getInteger(R.integer.item_search_item_grid_num);
        }
    }

    /**
     * Only posts a LogoutEvent; no preferences are read or written here.
     */
    public static void registerDefaults() {
        // 空のイベントとして
        EventBusHelper.postEvent(new EventBusHelper.LogoutEvent());
    }

    /**
     * Sends the text through an implicit ACTION_SEND intent with MIME type text/plain, so any app
     * accepting plain text may handle it; when none is installed the exception is caught and a
     * long toast shows the cant_share_message string.
     */
    public static void shareText(@NonNull Context context, @NonNull String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text); // 共有する文言

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.cant_share_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the URL from the remote string keyed and_creator_url; a null or empty value makes the
     * call do nothing rather than open a blank page.
     */
    public static void openCreatorPage(@NonNull Context context) {
        final String url = ShareLinkHelper.getRemoteString("and_creator_url");
        if (!TextUtils.isEmpty(url)) {
            BrowserLinks.openUrl(context, url);
        }
    }

    /**
     * Tries the market: scheme first so a store app can open the listing; if no activity handles
     * it, the catch opens the equivalent web URL, and an exception from that second launch is not
     * caught here.
     */
    public static void openMarket(@NonNull Context context) {
        try {
            AppLog.logInfo("market://details?id=com.example.shopapp");
            Uri uri = Uri.parse("market://details?id=com.example.shopapp");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.logInfo("https://play.google.com/store/apps/details?id=com.example.shopapp");
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.shopapp");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }
}
