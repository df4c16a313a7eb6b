/*
 * Builds a TorsaLorViewModel from a navigator provider and a session provider. get resolves both
 * providers on every call and constructs a new view model each time, never caching one;
 * newInstance builds one directly from already-resolved dependencies, and create is a static
 * shorthand for the constructor.
 */
package action;

import app.inject.provider.Factory;
import app.navigation.AppNavigator;
import app.notify.SessionHelper;

import app.inject.provider.Provider;

public final class TorsaLorViewModelFactory implements Factory {
    private final Provider<AppNavigator> navigatorProvider;
    private final Provider<SessionHelper> sessionProvider;
    
    public TorsaLorViewModelFactory(Provider<AppNavigator> navigatorProvider, Provider<SessionHelper> sessionProvider) {
        this.navigatorProvider = navigatorProvider;
        this.sessionProvider = sessionProvider;
    }
    
    public static TorsaLorViewModelFactory create(Provider<AppNavigator> navigatorProvider, Provider<SessionHelper> sessionProvider) {
        return new TorsaLorViewModelFactory(navigatorProvider, sessionProvider);
    }
    
    public static TorsaLorViewModel newInstance(AppNavigator navigator, SessionHelper sessionHelper) {
        return new TorsaLorViewModel(navigator, sessionHelper);
    }
    
    @Override
    public TorsaLorViewModel get() {
        return newInstance(navigatorProvider.get(), sessionProvider.get());
    }
    
}
