/*
 * Builds shareable Firebase Dynamic Links for items and shops and wraps Firebase Remote Config
 * reads. A share call turns the item or shop into a link string, title, description and image;
 * shareLink then assembles a long dynamic link with Android, iOS, analytics and social parameters
 * and asks Firebase for a short link asynchronously. The result arrives only through LinkCallback,
 * with null on failure. The remote config helpers all go through one lazily stored
 * FirebaseRemoteConfig instance, which also decides whether platform fallback URLs are included.
 */
package app.fcm;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import in.thebase.base.R;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;

import org.jetbrains.annotations.NotNull;

import app.deeplink.AppLog;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * Class for dynamic link.
 */
public class ShareLinkHelper {
    /**
     * Set on first use by getRemoteConfig and kept for the life of the process; shared by the
     * share and config helpers.
     */
    private static FirebaseRemoteConfig remoteConfig;

    private static DynamicLink.AndroidParameters buildAndroidParameters(
            final Context context, final Uri linkUri, final boolean isStorePage) {
        // The minimum version string resource must parse as an int, or Integer.parseInt throws
        // NumberFormatException before any link is built.
        final String minVersion = context.getString(R.string.dynamic_links_min_version);

        final DynamicLink.AndroidParameters.Builder androidParam =
                new DynamicLink.AndroidParameters.Builder(context.getString(R.string.dynamic_links_pkg_name))
                        .setMinimumVersion(Integer.parseInt(minVersion));
        // With the store-page flag on, linkUri is not set as the fallback, which leaves the
        // library's default for users without the app.
        if (!isStorePage) {
            androidParam.setFallbackUrl(linkUri);
        }
        return androidParam.build();
    }

    private static DynamicLink.IosParameters buildIosParameters(
            final Context context, final Uri linkUri, final boolean isStorePage) {
        final DynamicLink.IosParameters.Builder iosParam =
                new DynamicLink.IosParameters.Builder(context.getString(R.string.dynamic_links_ios_bundle_identifier))
                        .setAppStoreId(context.getString(R.string.ios_app_store_id))
                        .setCustomScheme(context.getString(R.string.deep_link_scheme));
        // Same rule as Android: the iPhone and iPad fallbacks are both set to linkUri only when
        // the store-page flag is off.
        if (!isStorePage) {
            iosParam.setFallbackUrl(linkUri).setIpadFallbackUrl(linkUri);
        }
        return iosParam.build();
    }

    private static void shareLink(
            @NotNull final Context context,
            @NonNull final Uri linkUri,
            final String title,
            final String description,
            final Uri imageUri,
            @NonNull final String shareTarget,
            @NonNull final ShareLinkHelper.LinkCallback callback) {
        // Read on every share, so a remote change takes effect on the next link; only the value 1
        // enables store-page mode.
        final boolean storePage = getRemoteConfig().getLong("is_dynamic_links_move_store_page") == 1L;
        final DynamicLink.NavigationInfoParameters fanalParams = new DynamicLink.NavigationInfoParameters.Builder().build();
        final DynamicLink.GoogleAnalyticsParameters utmParams =
                new DynamicLink.GoogleAnalyticsParameters.Builder()
                        .setSource(context.getString(R.string.dynamic_links_utm_source))
                        .build();

        final DynamicLink.Builder dynamicLinkBuilder =
                FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLink(linkUri)
                        .setNavigationInfoParameters(fanalParams)
                        .setGoogleAnalyticsParameters(utmParams)
                        .setDynamicLinkDomain(shareTarget)
                        .setAndroidParameters(buildAndroidParameters(context, linkUri, storePage))
                        .setIosParameters(buildIosParameters(context, linkUri, storePage));
        // Social tags are added only with a non-empty title; the description and image are each
        // optional within them.
        if (!TextUtils.isEmpty(title)) {
            final DynamicLink.SocialMetaTagParameters.Builder socialBuilder = new DynamicLink.SocialMetaTagParameters.Builder();
            socialBuilder.setTitle(title);
            if (!TextUtils.isEmpty(description)) {
                socialBuilder.setDescription(description);
            }
            if (imageUri != null) {
                socialBuilder.setImageUrl(imageUri);
            }
            dynamicLinkBuilder.setSocialMetaTagParameters(socialBuilder.build());
        }
        // The long link is built locally first, then handed to a second builder that requests the
        // SHORT suffix form from the service.
        final Uri longLink = dynamicLinkBuilder.buildDynamicLink().getUri();

        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(longLink)
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(task -> onLinkTaskComplete(callback, task));
    }

    public static void shareItem(
            @NotNull final Context context,
            @NotNull final Item item,
            @NotNull final Shop shop,
            @NonNull final String shareTarget,
            @NonNull final ShareLinkHelper.LinkCallback callback) {
        // Item shares put the item and shop names into the title, so Mug and Cafe give 'Mug |
        // Cafe', and they pass no description.
        final String linkString = context.getString(R.string.link_share_item, item.getId());
        final String title = item.getName();
        final String description = shop.getName();
        final String photoUrl = item.getCurrentImageSocial();
        final Uri imageUri = photoUrl != null ? Uri.parse(photoUrl) : null;

        shareLink(
                context,
                Uri.parse(linkString),
                title + " | " + description,
                null,
                imageUri,
                shareTarget,
                callback);
    }

    public static void shareShop(
            @NotNull final Context context,
            @NotNull final Shop shop,
            @NonNull final String shareTarget,
            @NonNull final ShareLinkHelper.LinkCallback callback) {
        // Caps the description at 120 characters: a 200-character introduction keeps its first
        // 120, and a 50-character one is used whole. The introduction must not be null.
        final int introLength = Math.min(shop.getShopIntroduction().length(), 120);
        final String linkString = context.getString(R.string.link_share_shop, shop.getShopId());
        final String photoUrl = shop.getCurrentImageSocial();
        final Uri imageUri = photoUrl != null ? Uri.parse(photoUrl) : null;

        shareLink(
                context,
                Uri.parse(linkString),
                shop.getName(),
                shop.getShopIntroduction().substring(0, introLength),
                imageUri,
                shareTarget,
                callback);
    }

    private static FirebaseRemoteConfig getRemoteConfig() {
        if (null == remoteConfig) {
            remoteConfig = FirebaseRemoteConfig.getInstance();
        }
        return remoteConfig;
    }

    public static int getRemoteInt(final String key, final int defaultValue) {
        final String strValue = getRemoteConfig().getString(key);
        int intValue = defaultValue;
        try {
            // Any string that fails to parse is logged, and defaultValue is returned instead.
            intValue = Integer.parseInt(strValue);
        } catch (final NumberFormatException e) {
            AppLog.logError(e);
        }
        return intValue;
    }

    @NonNull
    public static String getRemoteString(final String key) {
        final String value = getRemoteConfig().getString(key);
        if (null == value) {
            return "";
        }
        // Turns each literal <br> into a newline, so 'a<br>b' becomes 'a' and 'b' on two lines.
        return value.replaceAll("<br>", "\n");
    }

    public static void fetchRemoteConfig(final boolean isForceFetch) {
        final FirebaseRemoteConfig config = getRemoteConfig();

        // A forced call sets the minimum fetch interval to zero, otherwise to 43200 seconds. Only
        // the settings and the defaults resource are applied here, both through async calls.
        final long cacheExpiration = isForceFetch ? 0L : 43200L;
        final FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(cacheExpiration).build();
        config.setConfigSettingsAsync(configSettings);

        config.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public static boolean getRemoteFlag(final String key) {
        // True only for the exact string 1; empty, missing or any other values give false.
        return "1".equals(getRemoteString(key));
    }

    private static void onLinkTaskComplete(
            final ShareLinkHelper.LinkCallback callback, final Task<ShortDynamicLink> task) {
        // A failed short-link request reaches the callback as null, so callers must handle a null
        // Uri.
        if (task.isSuccessful()) {
            callback.onLinkReady(task.getResult().getShortLink());
        } else {
            callback.onLinkReady(null);
        }
    }

    public interface LinkCallback {
        void onLinkReady(final Uri shortLink);
    }
}
