/*
 * Forwards a shop-category launch to ShopCategoryActivity.start, passing context, shop, category
 * id and category name through unchanged; the class is marked deprecated.
 */
package in;

import android.content.Context;

import androidx.annotation.NonNull;

import in.thebase.base.contents.shop2.ShopCategoryActivity;
import in.thebase.base.models.Shop;

@Deprecated
public final class ShopCategoryLauncher {

    public static void launch(@NonNull final Context context, @NonNull final Shop shop, @NonNull final String categoryId, final String categoryName) {

        ShopCategoryActivity.start(context, shop, categoryId, categoryName);

    }
}
