/*
 * Fills the shareEventLogger field of an already constructed ShareBroadcastReceiver, because the
 * receiver gets its logger by field assignment rather than through its constructor. injectMembers
 * fetches a logger from the provider and hands it to the static injectShareEventLogger, which does
 * the plain assignment.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.broadcastreceivers;

import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareBroadcastReceiver_MembersInjector
    implements MembersInjector<ShareBroadcastReceiver> {
  private final Provider<ShareEventLogger> shareEventLoggerProvider;

  public ShareBroadcastReceiver_MembersInjector(
      Provider<ShareEventLogger> shareEventLoggerProvider) {
    this.shareEventLoggerProvider = shareEventLoggerProvider;
  }

  public static MembersInjector<ShareBroadcastReceiver> create(
      Provider<ShareEventLogger> shareEventLoggerProvider) {
    return new ShareBroadcastReceiver_MembersInjector(shareEventLoggerProvider);
  }

  @Override
  public void injectMembers(ShareBroadcastReceiver instance) {
    injectShareEventLogger(instance, shareEventLoggerProvider.get());
  }

  public static void injectShareEventLogger(ShareBroadcastReceiver instance,
      ShareEventLogger shareEventLogger) {
    // Replaces any logger that is already set, and stores a null argument as it is.
    instance.shareEventLogger = shareEventLogger;
  }
}
