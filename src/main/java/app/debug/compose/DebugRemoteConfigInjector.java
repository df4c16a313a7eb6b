/*
 * Hands a FirebaseRemoteConfig instance to a DebugRemoteConfigActivity by assigning its
 * firebaseRemoteConfig field.
 */
package app.debug.compose;

import in.thebase.base.debug.DebugRemoteConfigActivity;

public final class DebugRemoteConfigInjector {
  public static void injectFirebaseConfig(DebugRemoteConfigActivity instance,
      com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
