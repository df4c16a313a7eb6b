/*
 * Creates a DeviceInfo2 from an Android Context supplied by its provider, through the module's
 * provideDeviceInfo and then Preconditions.checkNotNull.
 */
package app.di2;

import android.content.Context;
import app.bnpl.DeviceInfo2;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import javax.inject.Provider;

public final class DeviceInfo2Factory implements Factory<DeviceInfo2> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DeviceInfo2Factory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo2 get() {
    return provideDeviceInfo2(module, contextProvider.get());
  }

  public static DeviceInfo2Factory create(AppModule module, Provider<Context> contextProvider) {
    return new DeviceInfo2Factory(module, contextProvider);
  }

  /**
   * instance must be non-null because it is dereferenced; arg0 is passed to the module as it is.
   */
  public static DeviceInfo2 provideDeviceInfo2(AppModule instance, Context arg0) {
    return Preconditions.checkNotNull(instance.provideDeviceInfo(arg0));
  }
}
