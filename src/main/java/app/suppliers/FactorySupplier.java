/*
 * Stateless Kotlin supplier that returns WebMessageMapper.create() on every invocation.
 */
package app.suppliers;

import kotlin.jvm.functions.Function0;

final class FactorySupplier implements Function0 {
  public static final FactorySupplier INSTANCE = new FactorySupplier();

  public FactorySupplier() {}

  @Override
  public Object invoke() {
    return WebMessageMapper.create();
  }
}
