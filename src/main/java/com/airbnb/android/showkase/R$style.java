/*
 * Holds style resource ids initialized inline, so they are compile-time constants inlined where
 * used.
 */
package com.airbnb.android.showkase;

public final class R$style {
  public static final int Theme_App = 2131952182;

  public static final int Theme_App_AppBarOverlay = 2131952183;

  public static final int Theme_App_NoActionBar = 2131952184;

  public static final int Theme_App_PopupOverlay = 2131952185;

  private R$style() {
  }
}
