/*
 * Android identifiers for six string resources, resolved to text through resource lookups. The
 * values are opaque, so code should use the fields and not the literal numbers.
 */
package com.atlassian.mobilekit.module.appswitcher;

public final class R$string {
  public static final int appswitcher_app_switcher_subtext_connie = 2132017237;
  public static final int appswitcher_app_switcher_subtext_jira = 2132017238;
  public static final int appswitcher_app_switcher_subtext_opsgenie = 2132017239;
  public static final int appswitcher_app_switcher_subtext_trello = 2132017240;
  public static final int appswitcher_atlassian_apps = 2132017241;
  public static final int appswitcher_discover_more = 2132017242;
}
