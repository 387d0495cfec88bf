/*
 * Android identifiers for three layout resources, for inflation calls rather than use as plain
 * numbers.
 */
package com.atlassian.mobilekit.module.appswitcher;

public final class R$layout {
  public static final int appswitcher_app_item = 2131623985;
  public static final int appswitcher_modal_sheet = 2131623986;
  public static final int appswitcher_section_divider = 2131623987;
}
