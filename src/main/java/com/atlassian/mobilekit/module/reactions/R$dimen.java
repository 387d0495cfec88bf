/*
 * Holds dimension resource IDs for the reaction picker's vertical offset and reaction size.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$dimen {
  public static final int reaction_picker_y_offset = 2131166049;

  public static final int reaction_size = 2131166050;
}
