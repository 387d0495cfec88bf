/*
 * Resource ID of the module's single menu, the editor menu.
 */
package com.atlassian.mobilekit.module.featureflags;

public final class R$menu {
   public static final int fx3_editor_menu = 2131689480;
}
