/*
 * Pairs a styleable attribute array with the index of each attribute inside it.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$styleable {
  /**
   * Index into the TypedArray returned by obtainStyledAttributes; it is 0 because the array holds
   * a single attribute.
   */
  public static final int TooltipImageView_tooltip = 0;

  /**
   * Attribute IDs passed to obtainStyledAttributes; their order must match the index constants.
   */
  public static final int[] TooltipImageView = new int[] {
    2130970023
  };
}
