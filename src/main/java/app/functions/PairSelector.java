/*
 * Stateless two-argument Kotlin function that casts to CartState and BillItemData and returns
 * CheckoutCartWebUseCase.update; INSTANCE is shared.
 */
package app.functions;

import kotlin.jvm.functions.Function2;

final class PairSelector implements Function2 {
  public static final PairSelector INSTANCE = new PairSelector();

  public PairSelector() {}

  @Override
  public Object invoke(Object p0, Object p1) {
    return CheckoutCartWebUseCase.update((CartState) p0, (BillItemData) p1);
  }
}
