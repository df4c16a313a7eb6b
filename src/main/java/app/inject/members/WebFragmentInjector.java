/*
 * Static setters that assign the pay session store, endpoint URLs, user prefs and AutoBackupState
 * into package-visible fields of WebResultFragment, which reads them from onCreate onwards.
 */
package app.inject.members;

import app.dravilia.WebUrls;

import prefs.AppPrefs;
import prefs.PaySessionStore;

public final class WebFragmentInjector {
  public static void injectPaySessionInfo(WebResultFragment instance, PaySessionStore paySessionInfo) {
    instance.paySessionInfo = paySessionInfo;
  }


  public static void injectUrls(WebResultFragment instance, WebUrls urls) {
    instance.urls = urls;
  }


  public static void injectUserInfo(WebResultFragment instance, AppPrefs userInfo) {
    instance.userInfo = userInfo;
  }


  public static void injectPaySessionStore(WebResultFragment instance, app.deeplink.AutoBackupState paySessionStore) {
    instance.paySessionStore = paySessionStore;
  }
}
