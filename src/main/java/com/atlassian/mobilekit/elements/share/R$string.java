/*
 * Holds integer Android string resource IDs for the share module. Each value is a lookup key, so
 * the displayed text is read from resources at run time.
 */
package com.atlassian.mobilekit.elements.share;

public final class R$string {
  /**
   * This is a key, not the text itself, so resolve it through Resources or Context.getString
   * before showing it.
   */
  public static final int admin_message = 2132017222;

  public static final int enter_email_to_invite = 2132017735;

  public static final int enter_name = 2132017736;

  public static final int enter_name_or_email = 2132017737;

  public static final int link_shared = 2132017964;

  public static final int no_results_found = 2132018104;

  public static final int no_results_found_enter_email = 2132018105;

  public static final int retry = 2132018230;

  public static final int select_to_invite = 2132018251;

  public static final int share = 2132018286;

  public static final int share_title = 2132018293;

  public static final int unable_to_share = 2132018354;
}
