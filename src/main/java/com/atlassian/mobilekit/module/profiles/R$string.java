/*
 * Integer resource identifiers for the profile card's error messages and its presence labels:
 * available, away, busy, focus and unknown.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$string {
  public static final int profile_card_error_try_again = 2132017956;

  public static final int profile_card_error_unknown = 2132017957;

  public static final int profile_card_presence_available = 2132017964;

  public static final int profile_card_presence_away = 2132017965;

  public static final int profile_card_presence_busy = 2132017966;

  public static final int profile_card_presence_focus = 2132017967;

  public static final int profile_card_presence_unknown = 2132017968;
}
