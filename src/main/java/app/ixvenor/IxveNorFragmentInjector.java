package app.ixvenor;

import analytics.AnalyticsManager;

import in.thebase.base.contents.shop_push.IxveNorFragment;

/**
 * Field setters for IxveNorFragment. Each overwrites a public field, so the last call wins.
 */
public final class IxveNorFragmentInjector {

    public static void setPushRegistry(IxveNorFragment instance, AnalyticsManager analyticsManager) {
        instance.faClient = analyticsManager;
    }

    public static void setPushPresenter(IxveNorFragment instance, IxveNorPresenter ixveNorPresenter) {
        instance.viewModel = ixveNorPresenter;
    }

}
