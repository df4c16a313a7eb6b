/*
 * Adapts CheckoutCartWebUseCase.handleEvent into a one-argument Kotlin function bound to one use
 * case. Its argument must be a CartEvent.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

final class DelegatingFunction implements Function1 {
  private final CheckoutCartWebUseCase delegate;

  public DelegatingFunction(CheckoutCartWebUseCase delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object invoke(Object p0) {
    return CheckoutCartWebUseCase.handleEvent(delegate, (CartEvent) p0);
  }
}
