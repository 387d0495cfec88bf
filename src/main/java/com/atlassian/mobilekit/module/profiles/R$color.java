/*
 * Integer resource identifier for a color used by the profiles module.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$color {
  public static final int B300 = 2131099650;
}
