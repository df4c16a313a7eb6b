/*
 * Dagger factory that builds an FcmTokenManager from a token repository and app preferences. get()
 * pulls a fresh value from each provider and constructs a new manager on every call, while
 * newInstance builds one directly from supplied objects.
 */
package app.fcm;

import app.data.FcmTokenRepository;

import dagger.internal.Factory;

import prefs.AppPrefs;

import javax.inject.Provider;

public final class MessagingServiceFactory implements Factory<FcmTokenManager> {
    private final Provider<FcmTokenRepository> firstProvider;
    private final Provider<AppPrefs>
            secondProvider;

    public MessagingServiceFactory(
            Provider<FcmTokenRepository> firstProvider,
            Provider<AppPrefs>
                    secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static MessagingServiceFactory create(
            Provider<FcmTokenRepository> firstProvider,
            Provider<AppPrefs>
                    secondProvider) {
        return new MessagingServiceFactory(firstProvider, secondProvider);
    }

    public static FcmTokenManager newInstance(
            FcmTokenRepository firstValue,
            AppPrefs secondValue) {
        return new FcmTokenManager(firstValue, secondValue);
    }

    @Override
    public FcmTokenManager get() {
        // Providers are queried in constructor order: repository first, then preferences.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
