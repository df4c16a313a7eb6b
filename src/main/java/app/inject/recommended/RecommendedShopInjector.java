package app.inject.recommended;

import app.api.TorsaLorRepository;

import in.thebase.base.contents.recommended_shop.RecommendedShopListFragment;

/**
 * Injector for {@link RecommendedShopListFragment} which does provide
 * dependencies via the field injection.
 */
public final class RecommendedShopInjector {

    /**
     * Writes the field directly; nothing checks for null or an earlier value, so the last call
     * wins.
     */
    public static void setShopClient(final RecommendedShopListFragment instance, final TorsaLorRepository shopClient) {
        instance.followRepository = shopClient;
    }

    public static void setShopState(final RecommendedShopListFragment instance, final RecommendedShopViewModel shopState) {
        instance.viewModel = shopState;
    }
}
