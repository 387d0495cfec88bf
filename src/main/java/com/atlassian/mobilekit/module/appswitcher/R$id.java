/*
 * Android identifiers for seven views, suited to view lookups in inflated layouts. The numbers are
 * opaque handles, so code should reference the fields, not the literals.
 */
package com.atlassian.mobilekit.module.appswitcher;

public final class R$id {
  public static final int app_switcher_app_description = 2131427520;
  public static final int app_switcher_app_name = 2131427521;
  public static final int app_switcher_get_button = 2131427523;
  public static final int app_switcher_recycler_view = 2131427525;
  public static final int atlassian_app_Img = 2131427554;
  public static final int divider = 2131427832;
  public static final int divider_text = 2131427839;
}
