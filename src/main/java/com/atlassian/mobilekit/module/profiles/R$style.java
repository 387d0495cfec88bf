/*
 * Integer resource identifier for the default style of the shimmer box view.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$style {
  public static final int ShimmerBoxViewStyle = 2132083197;
}
