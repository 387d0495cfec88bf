/*
 * Holds drawable resource IDs: six constants named after reactions plus the shared reaction
 * background, each usable wherever an Android API takes a drawable ID.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$drawable {
  public static final int cry = 2131231207;

  public static final int fire = 2131231306;

  public static final int heart_eyes = 2131231312;

  public static final int joy = 2131231570;

  public static final int reaction_bg = 2131231647;

  public static final int thumbsdown = 2131231663;

  public static final int thumbsup = 2131231664;
}
