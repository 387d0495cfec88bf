/*
 * Integer resource identifiers for the avatar, name and nickname views.
 */
package com.atlassian.mobilekit.module.mentions;

public final class R$id {
  public static final int avatar = 2131427546;
  public static final int name = 2131428070;
  public static final int nickname = 2131428081;
}
