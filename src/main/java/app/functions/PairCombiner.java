/*
 * Stateless two-argument Kotlin function that casts to CartState and BillItemData and returns
 * CheckoutCartWebUseCase.reduce; INSTANCE is shared.
 */
package app.functions;

import kotlin.jvm.functions.Function2;

final class PairCombiner implements Function2 {
  public static final PairCombiner INSTANCE = new PairCombiner();

  public PairCombiner() {}

  @Override
  public Object invoke(Object p0, Object p1) {
    return CheckoutCartWebUseCase.reduce((CartState) p0, (BillItemData) p1);
  }
}
