/*
 * Supplies AppNavigator instances for dependency injection. get() pulls an activity and a
 * deep-link handler from its providers and passes them to provideNavigator. provideNavigator
 * builds a new navigator each time, bound to whatever activity the provider returned.
 */
package app.navigation;

import androidx.appcompat.app.AppCompatActivity;

import app.deeplink.DeepLinkHandler;

import app.inject.provider.Factory;

public final class NavigatorFactory implements Factory {
    private final javax.inject.Provider<AppCompatActivity> activityProvider;

    private final javax.inject.Provider<DeepLinkHandler> linkHandlerProvider;

    public NavigatorFactory(final javax.inject.Provider<AppCompatActivity> activityProvider, final javax.inject.Provider<DeepLinkHandler> linkHandlerProvider) {
        this.activityProvider = activityProvider;
        this.linkHandlerProvider = linkHandlerProvider;
    }

    public static NavigatorFactory create(final javax.inject.Provider<AppCompatActivity> activityProvider, final javax.inject.Provider<DeepLinkHandler> linkHandlerProvider) {
        return new NavigatorFactory(activityProvider, linkHandlerProvider);
    }

    public static AppNavigator provideNavigator(final AppCompatActivity activity, final DeepLinkHandler linkHandler) {
        //noinspection UnnecessaryLocalVariable
        final AppNavigator navigator = new AppNavigator(activity, linkHandler);
        return navigator;
    }

    @Override
    public AppNavigator get() {
        // The activity provider is queried first. Since the navigator reads the fragment manager
        // at construction, it must return a non-null activity.
        return provideNavigator(activityProvider.get(), linkHandlerProvider.get());
    }
}
