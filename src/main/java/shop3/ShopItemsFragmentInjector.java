/*
 * Static setters that write the error handler, client and app.navigation3 AppNavigator into
 * ShopItemsFragment fields. The fragment passes client and errorHandler to its ShopDataLoader in
 * onCreate, right after its injection call.
 */
package shop3;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.BaseClient;

import app.navigation3.AppNavigator;

public final class ShopItemsFragmentInjector {

    public static void setErrorHandler(ShopItemsFragment instance, ApiErrorHandler ApiErrorHandler) {
        instance.errorHandler = ApiErrorHandler;
    }

    public static void setClient(ShopItemsFragment instance, BaseClient BaseClient) {
        instance.client = BaseClient;
    }

    public static void setItemEventHandler(ShopItemsFragment instance, AppNavigator ItemEventHandler) {
        instance.itemEventHandler = ItemEventHandler;
    }
}
