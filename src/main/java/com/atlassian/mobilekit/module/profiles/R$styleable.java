/*
 * ShimmerBoxView lists the one attribute read by the shimmer box view, and ShimmerBoxView_boxColor
 * is that attribute's index, 0, in the array.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$styleable {
  public static final int[] ShimmerBoxView = { 2130968717 };

  public static final int ShimmerBoxView_boxColor = 0;
}
