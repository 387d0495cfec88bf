/*
 * Holds layout resource IDs; QuickReactionBinding inflates quick_reaction, and the other three
 * name the picker, more-button and container layouts.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$layout {
  public static final int quick_reaction = 2131624276;

  public static final int reaction_more_button = 2131624277;

  public static final int reaction_picker = 2131624278;

  public static final int reactions_container = 2131624279;
}
