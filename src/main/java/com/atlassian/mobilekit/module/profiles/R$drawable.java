/*
 * Integer resource identifiers for the profile card's location, nickname and timezone icons and
 * its five presence icons: busy, focus, invalid, offline and online.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$drawable {
  public static final int ic_mk_profile_location = 2131231469;

  public static final int ic_mk_profile_nickname = 2131231470;

  public static final int ic_mk_profile_timezone = 2131231471;

  public static final int ic_presence_busy = 2131231498;

  public static final int ic_presence_focus = 2131231499;

  public static final int ic_presence_invalid = 2131231500;

  public static final int ic_presence_offline = 2131231503;

  public static final int ic_presence_online = 2131231504;
}
