/*
 * Integer resource IDs for the three colors this feature-flags module refers to.
 */
package com.atlassian.mobilekit.module.featureflags;

public final class R$color {
   public static final int fx3_material_200_grey = 2131099972;
   public static final int fx3_material_200_red = 2131099973;
   public static final int fx3_material_200_yellow = 2131099974;
}
