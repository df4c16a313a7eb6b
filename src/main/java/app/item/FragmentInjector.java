/*
 * Injector for ShopItemsFragment that fills apiClient and itemRepository. The fragment passes both
 * to ShippingPaymentPresenter when it creates its view, so both must be set before then.
 */
package app.item;

import in.thebase.base.infra.repository.RemoteConfigRepository;

import app.payment.PaymentMethodRepository;

public final class FragmentInjector {
  public static void setApiClient(ShopItemsFragment instance,
      PaymentMethodRepository paymentMethodRepository) {
    instance.apiClient = paymentMethodRepository;
  }

  public static void setItemRepository(ShopItemsFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.itemRepository = remoteConfigRepository;
  }
}
