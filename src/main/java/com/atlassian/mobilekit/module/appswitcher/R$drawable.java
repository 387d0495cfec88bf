/*
 * Android resource identifiers for six drawable resources. The values are opaque handles for
 * resource lookups, so code should refer to these fields rather than the numbers.
 */
package com.atlassian.mobilekit.module.appswitcher;

public final class R$drawable {
  public static final int appswitcher_connie_ic_launcher = 2131231116;
  public static final int appswitcher_connie_server_ic_launcher = 2131231117;
  public static final int appswitcher_jira_ic_launcher = 2131231118;
  public static final int appswitcher_jira_server_ic_launcher = 2131231119;
  public static final int appswitcher_opsgenie_ic_launcher = 2131231120;
  public static final int appswitcher_trello_ic_launcher = 2131231121;
}
