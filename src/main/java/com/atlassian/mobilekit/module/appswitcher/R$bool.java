/*
 * Android resource identifier for one boolean resource, for use in runtime lookups.
 */
package com.atlassian.mobilekit.module.appswitcher;

public final class R$bool {
  public static final int appswitcher_is_tab = 2131034114;
}
