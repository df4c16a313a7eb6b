package app.domain;

import app.checkout.CheckoutCartRepository;
import app.inject.provider.Provider;

public final class ProviderFactory implements Provider<CartAmountUseCase> {

    private final app.provider.Provider<CheckoutCartRepository> provider;

    public ProviderFactory(app.provider.Provider<CheckoutCartRepository> provider) {
        this.provider = provider;
    }

    public static ProviderFactory of(app.provider.Provider<CheckoutCartRepository> provider) {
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
