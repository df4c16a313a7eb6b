/*
 * Builds NavigationHelper objects for dependency injection. Each get() asks the context provider
 * and then the AppNavigator provider for one value each, and passes both to the NavigationHelper
 * constructor through newInstance, so every call yields a new helper.
 */
package app.notify;

import android.content.Context;

import app.navigation.AppNavigator;

import app.inject.provider.Factory;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<AppNavigator> trackerProvider;

    public ContextServiceFactory(Provider<Context> contextProvider, Provider<AppNavigator> trackerProvider) {
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ContextServiceFactory create(Provider<Context> contextProvider, Provider<AppNavigator> trackerProvider) {
        return new ContextServiceFactory(contextProvider, trackerProvider);
    }

    /**
     * Lets callers that already hold both dependencies build a helper without going through
     * providers.
     */
    public static NavigationHelper newInstance(Context context, AppNavigator tracker) {
        return new NavigationHelper(context, tracker);
    }

    @Override
    public NavigationHelper get() {
        return newInstance(this.contextProvider.get(), this.trackerProvider.get());
    }
}
