package app.notify;

import android.content.Context;

import app.navigation.AppNavigator;

import app.inject.provider.c_2;

import yp.a_2;

/**
 * Creates a new NavigationHelper per get() from the current Context and the app.navigation
 * AppNavigator, which trackerProvider supplies.
 */
public final class ContextServiceFactory implements c_2 {
    private final a_2<Context> contextProvider;
    private final a_2<AppNavigator> trackerProvider;

    public ContextServiceFactory(a_2<Context> contextProvider, a_2<AppNavigator> trackerProvider) {
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ContextServiceFactory create(a_2<Context> contextProvider, a_2<AppNavigator> trackerProvider) {
        return new ContextServiceFactory(contextProvider, trackerProvider);
    }

    public static NavigationHelper newInstance(Context context, AppNavigator tracker) {
        return new NavigationHelper(context, tracker);
    }

    @Override
    public NavigationHelper get() {
        return newInstance(this.contextProvider.get(), this.trackerProvider.get());
    }
}
