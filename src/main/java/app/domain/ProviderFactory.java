/*
 * Supplies a CartAmountUseCase on each get() call by asking the wrapped provider for a
 * CheckoutCartRepository and passing it to createWrapper. The static helpers let a caller build
 * the use case either from a provider or directly from a repository.
 */
package app.domain;

import app.checkout.CheckoutCartRepository;
import app.inject.provider.Provider;

public final class ProviderFactory implements Provider<CartAmountUseCase> {

    private final Provider<CheckoutCartRepository> provider;

    public ProviderFactory(Provider<CheckoutCartRepository> provider) {
        this.provider = provider;
    }

    public static ProviderFactory of(Provider<CheckoutCartRepository> provider) {
        return new ProviderFactory(provider);
    }

    public static CartAmountUseCase createWrapper(CheckoutCartRepository cartRepository) {
        return new CartAmountUseCase(cartRepository);
    }

    @Override
    public CartAmountUseCase get() {
        return createWrapper(provider.get());
    }
}
