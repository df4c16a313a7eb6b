/*
 * Supplies an InputValidator from the module's provideCartCache, which takes no arguments; get()
 * and the static provideInputValidator both pass that result through Preconditions.checkNotNull.
 */
package app.di2;

import app.checkout.InputValidator;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;

public final class InputValidatorFactory implements Factory<InputValidator> {
  private final AppModule module;

  public InputValidatorFactory(AppModule module) {
    this.module = module;
  }

  /**
   * No provider is involved, so each call only invokes the module again.
   */
  @Override
  public InputValidator get() {
    return provideInputValidator(module);
  }

  public static InputValidatorFactory create(AppModule module) {
    return new InputValidatorFactory(module);
  }

  public static InputValidator provideInputValidator(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCartCache());
  }
}
