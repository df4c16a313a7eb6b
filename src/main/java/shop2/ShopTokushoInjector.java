/*
 * Writes a LawDataStore and an AppNavigator into a TokushoFragment's tokushoRepository and
 * navigation fields; both methods are plain assignments with no checks.
 */
package shop2;

import app.navigation3.AppNavigator;
import base.law.LawDataStore;
import in.thebase.base.contents.shop.tokusho.TokushoFragment;

public final class ShopTokushoInjector {

    public static void injectLawDataStore(final TokushoFragment instance, LawDataStore tokushoRepository) {
        instance.tokushoRepository = tokushoRepository;
    }

    public static void injectNavigator(TokushoFragment instance, AppNavigator navigation) {
        instance.navigation = navigation;
    }
}
