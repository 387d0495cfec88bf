/*
 * Holds the Android resource ID of the reaction highlight animator.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$animator {
  public static final int reaction_highlight = 2130837538;
}
