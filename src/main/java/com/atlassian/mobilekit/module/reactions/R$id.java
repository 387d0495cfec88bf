/*
 * Holds view ID resource constants for the add-reaction button, the existing-reactions container
 * and the more button.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$id {
  public static final int addReactionButton = 2131427485;

  public static final int existingReactionsContainer = 2131427912;

  public static final int more_button = 2131428270;
}
