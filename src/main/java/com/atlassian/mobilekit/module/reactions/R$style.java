/*
 * Holds style resource IDs for the reaction picker popup, a reaction view and the reactions
 * container.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$style {
  public static final int ReactionPickerPopup = 2132083204;

  public static final int ReactionView = 2132083205;

  public static final int ReactionsContainer = 2132083206;
}
