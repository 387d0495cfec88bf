/*
 * Holds the one dimension resource ID this module uses for vertical padding.
 */
package com.atlassian.mobilekit.module.featureflags;

public final class R$dimen {
   public static final int fx3_vertical_padding = 2131165555;
}
