/*
 * Holds the transition resource ID named reactions_view for the reactions module.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$transition {
  public static final int reactions_view = 2132213760;
}
