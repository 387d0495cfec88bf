/*
 * Holds theme attribute resource IDs for reacted and unreacted reaction backgrounds.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$attr {
  public static final int reactionsReactedBackground = 2130969672;

  public static final int reactionsUnreactedBackground = 2130969674;
}
