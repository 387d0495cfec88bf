/*
 * Integer resource IDs for the module's three layouts: the flag screen, the flag editor and the
 * flag item.
 */
package com.atlassian.mobilekit.module.featureflags;

public final class R$layout {
   public static final int fx3_activity_flag = 2131624093;
   public static final int fx3_activity_flag_editor = 2131624094;
   public static final int fx3_item_flag = 2131624095;
}
