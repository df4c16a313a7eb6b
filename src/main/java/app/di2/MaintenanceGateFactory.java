/*
 * Supplies a MaintenanceGate straight from the module's no-argument provideMaintenanceGate and
 * passes it through Preconditions.checkNotNull; the factory holds only the module.
 */
package app.di2;

import app.deeplink.MaintenanceGate;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;

public final class MaintenanceGateFactory implements Factory<MaintenanceGate> {
  private final AppModule module;

  public MaintenanceGateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MaintenanceGate get() {
    return provideMaintenanceGate(module);
  }

  public static MaintenanceGateFactory create(AppModule module) {
    return new MaintenanceGateFactory(module);
  }

  /**
   * Static entry point for callers that hold the module but no factory instance.
   */
  public static MaintenanceGate provideMaintenanceGate(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMaintenanceGate());
  }
}
