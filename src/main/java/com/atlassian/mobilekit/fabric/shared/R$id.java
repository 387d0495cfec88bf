/*
 * Holds integer Android view IDs for the shared module, usable with findViewById.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$id {
  public static final int itemLoadingProgressBar = 2131428128;

  public static final int pagedListErrorMessage = 2131428386;

  public static final int pagedListRetryButton = 2131428387;
}
