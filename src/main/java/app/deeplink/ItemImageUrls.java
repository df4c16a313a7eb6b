/*
 * Picks one URL from an item image's size variants, preferring larger variants only when
 * NetworkUtils reports Wi-Fi, LTE or WiMAX. Each fast-network check queries connectivity again,
 * and a null itemImage throws.
 */
package app.deeplink;

import android.text.TextUtils;

import in.thebase.base.models.ItemImageOld;

public class ItemImageUrls {
    // Prefers the 300px image on fast networks, then smaller sizes, then larger ones.
    private static String pickThumbnailUrl(ItemImageOld itemImage) {
        // On a slow network the order is w_146, w_76, wh_480, w_500, wh_640, w_640; origin is
        // returned only on a fast network, so an image with only origin gives null on a slow one.
        if (NetworkUtils.isFastNetwork()
                && !TextUtils.isEmpty(itemImage.w_300)) {
            return itemImage.w_300;
        } else if (!TextUtils.isEmpty(itemImage.w_146)) {
            return itemImage.w_146;
        } else if (!TextUtils.isEmpty(itemImage.w_76)) {
            return itemImage.w_76;
        } else if (!TextUtils.isEmpty(itemImage.wh_480)) {
            return itemImage.wh_480;
        } else if (!TextUtils.isEmpty(itemImage.w_500)) {
            return itemImage.w_500;
        } else if (!TextUtils.isEmpty(itemImage.wh_640)) {
            return itemImage.wh_640;
        } else if (!TextUtils.isEmpty(itemImage.w_640)) {
            return itemImage.w_640;
        } else if (NetworkUtils.isFastNetwork()
                && !TextUtils.isEmpty(itemImage.origin)) {
            return itemImage.origin;
        }

        return null;
    }

    public static String getImageUrl(ItemImageOld itemImage) {
        return pickThumbnailUrl(itemImage);
    }

    // Prefers the 640px images on fast networks, then falls back from larger to smaller sizes.
    private static String pickLargeUrl(ItemImageOld itemImage) {
        // Unlike the thumbnail path, origin is the last fallback on any network, so null comes
        // back only when every variant is empty.
        if (NetworkUtils.isFastNetwork()) {
            if (!TextUtils.isEmpty(itemImage.wh_640)) {
                return itemImage.wh_640;
            } else if (!TextUtils.isEmpty(itemImage.w_640)) {
                return itemImage.w_640;
            }
        }

        // On a slow network, or when both 640 variants are empty, the search walks down from w_500
        // to w_76.
        if (!TextUtils.isEmpty(itemImage.w_500)) {
            return itemImage.w_500;
        } else if (!TextUtils.isEmpty(itemImage.wh_480)) {
            return itemImage.wh_480;
        } else if (!TextUtils.isEmpty(itemImage.w_300)) {
            return itemImage.w_300;
        } else if (!TextUtils.isEmpty(itemImage.w_146)) {
            return itemImage.w_146;
        } else if (!TextUtils.isEmpty(itemImage.w_76)) {
            return itemImage.w_76;
        } else if (!TextUtils.isEmpty(itemImage.origin)) {
            return itemImage.origin;
        } else {
            return null;
        }
    }

    public static String getLargeImageUrl(ItemImageOld itemImage) {
        return pickLargeUrl(itemImage);
    }

    public static int getSmallSize() {
        return 360;
    }

    public static int getLargeSize() {
        return 1080;
    }

    public static int getIconSize() {
        return 200;
    }
}
