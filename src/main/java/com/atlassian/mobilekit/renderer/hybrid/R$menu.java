/*
 * Holds the menu resource ID for the renderer's floating toolbar menu.
 */
package com.atlassian.mobilekit.renderer.hybrid;

public final class R$menu {
  public static final int renderer_floating_toolbar = 2131689492;
}
