package app.navigation;

import androidx.appcompat.app.AppCompatActivity;

import app.deeplink.DeepLinkHandler;

import app.inject.provider.c_2;

/**
 * Each get() wraps whatever activity activityProvider returns at that moment.
 */
public final class NavigatorFactory implements c_2 {
    private final yp.a_2<AppCompatActivity> activityProvider;

    private final yp.a_2<DeepLinkHandler> linkHandlerProvider;

    public NavigatorFactory(final yp.a_2<AppCompatActivity> activityProvider, final yp.a_2<DeepLinkHandler> linkHandlerProvider) {
        this.activityProvider = activityProvider;
        this.linkHandlerProvider = linkHandlerProvider;
    }

    public static NavigatorFactory create(final yp.a_2<AppCompatActivity> activityProvider, final yp.a_2<DeepLinkHandler> linkHandlerProvider) {
        return new NavigatorFactory(activityProvider, linkHandlerProvider);
    }

    public static AppNavigator provideNavigator(final AppCompatActivity activity, final DeepLinkHandler linkHandler) {
        //noinspection UnnecessaryLocalVariable
        final AppNavigator navigator = new AppNavigator(activity, linkHandler);
        return navigator;
    }

    @Override
    public AppNavigator get() {
        // The navigator keeps that activity and its FragmentManager, so it must not outlive the
        // activity.
        return provideNavigator(activityProvider.get(), linkHandlerProvider.get());
    }
}
