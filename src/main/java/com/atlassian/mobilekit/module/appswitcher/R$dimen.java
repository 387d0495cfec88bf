/*
 * Android resource identifier for one dimension resource, for use in runtime lookups.
 */
package com.atlassian.mobilekit.module.appswitcher;

public final class R$dimen {
  public static final int appswitcher_site_switcher_custom_width = 2131165324;
}
