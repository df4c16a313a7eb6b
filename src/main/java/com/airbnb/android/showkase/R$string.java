/*
 * Holds string resource id constants for labels and titles, each assigned once, with a private
 * constructor that prevents instances.
 */
package com.airbnb.android.showkase;

public final class R$string {
  public static final int colors_category;

  public static final int components_category;

  public static final int search_label;

  public static final int showkase_browser_hide_documentation;

  public static final int showkase_browser_show_documentation;

  public static final int showkase_title;

  public static final int typography_category;

  static {
    colors_category = 2131886258;
    components_category = 2131886279;
    search_label = 2131887130;
    showkase_browser_hide_documentation = 2131887223;
    showkase_browser_show_documentation = 2131887224;
    showkase_title = 2131887225;
    typography_category = 2131887287;
  }

  private R$string() {
  }
}
