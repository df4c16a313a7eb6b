/*
 * Builds PrivacyPolicyViewModel instances through Dagger's Factory interface, drawing a repository
 * and a CompositeDisposable from two providers. create wraps the providers, get resolves both, and
 * createPolicy does the actual construction so it can also be called with ready values.
 */
package privacypolicy;

import io.reactivex.disposables.CompositeDisposable;

import in.thebase.base.contents.shop.privacy_policy.PrivacyPolicyViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.PrivacyPolicyRepository;

public final class PrivacyPolicyFactory implements Factory<PrivacyPolicyViewModel> {
    private final Provider<PrivacyPolicyRepository> repositoryProvider;

    private final Provider<CompositeDisposable> settingsProvider;

    public PrivacyPolicyFactory(Provider<PrivacyPolicyRepository> repositoryProvider, Provider<CompositeDisposable> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PrivacyPolicyFactory create(Provider<PrivacyPolicyRepository> repositoryProvider,
                                              Provider<CompositeDisposable> settingsProvider) {
        return new PrivacyPolicyFactory(repositoryProvider, settingsProvider);
    }

    /**
     * Static, so a caller that already holds both dependencies can build the view model without
     * any provider.
     */
    public static PrivacyPolicyViewModel createPolicy(PrivacyPolicyRepository repository, CompositeDisposable settings) {
        return new PrivacyPolicyViewModel(repository, settings);
    }

    @Override
    public PrivacyPolicyViewModel get() {
        // Both providers are asked again on each get, so whether instances are shared depends on
        // how those providers are scoped.
        return createPolicy(repositoryProvider.get(), settingsProvider.get());
    }
}
