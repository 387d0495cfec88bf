/*
 * Holds the ReactionsView attribute ID array, plus index constants that point into that array.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$styleable {
  public static final int ReactionsView_footer_view_layout = 0;

  public static final int ReactionsView_header_view_layout = 1;

  public static final int[] ReactionsView = {
    2130969206, 2130969219
  };
}
