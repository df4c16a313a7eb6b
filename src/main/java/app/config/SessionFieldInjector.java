/*
 * Injects a ScreenMetrics instance into an AgeVerificationDialog's deviceStatusManager field.
 */
package app.config;

import app.core.ScreenMetrics;

public final class SessionFieldInjector {
  public static void setHandler(AgeVerificationDialog instance, ScreenMetrics handler) {
    instance.deviceStatusManager = handler;
  }
}
