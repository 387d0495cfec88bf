/*
 * Integer resource identifier for the text shown for an unknown mention.
 */
package com.atlassian.mobilekit.module.mentions;

public final class R$string {
  public static final int mention_unknown = 2132017850;
}
