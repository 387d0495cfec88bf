/*
 * Holds one integer Android resource ID naming the reactions module's zoom-in-out animation.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$anim {
  public static final int zoom_in_out = 2130772027;
}
