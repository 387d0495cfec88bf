/*
 * Holds one integer Android drawable resource ID for the share module.
 */
package com.atlassian.mobilekit.elements.share;

public final class R$drawable {
  public static final int ic_default_avatar = 2131231374;
}
