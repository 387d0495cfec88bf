/*
 * Holds the drawable resource ID named fading_edge for the renderer core.
 */
package com.atlassian.mobilekit.module.renderer.core;

public final class R$drawable {
  public static final int fading_edge = 2131231302;
}
