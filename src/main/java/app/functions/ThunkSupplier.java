/*
 * Stateless Kotlin supplier that returns AccountTransferRequestViewModel.create() each time it is
 * invoked.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

final class ThunkSupplier implements Function0 {
  public static final ThunkSupplier INSTANCE = new ThunkSupplier();

  public ThunkSupplier() {}

  @Override
  public Object invoke() {
    return AccountTransferRequestViewModel.create();
  }
}
