/*
 * Holds integer Android drawable resource IDs for the shared module.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$drawable {
  public static final int ic_tick = 2131231551;

  public static final int ic_tick_dark = 2131231552;
}
