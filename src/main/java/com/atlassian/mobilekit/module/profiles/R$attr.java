/*
 * Integer resource identifier for the theme attribute that sets the shimmer box view style.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$attr {
  public static final int shimmerBoxViewStyle = 2130969555;
}
