/*
 * Holds view ID resources for the comment action and the renderer web view.
 */
package com.atlassian.mobilekit.renderer.hybrid;

public final class R$id {
  public static final int action_comment = 2131427429;

  public static final int rendererWebView = 2131428477;
}
