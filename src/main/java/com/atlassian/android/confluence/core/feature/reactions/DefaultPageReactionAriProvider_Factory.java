/*
 * Creates DefaultPageReactionAriProvider from a ReactionAriProvider and a ContentIdProvider, each
 * looked up through its own Provider when get() is called. newInstance holds the plain constructor
 * call, and get() only adds the lookups.
 */
package com.atlassian.android.confluence.core.feature.reactions;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageReactionAriProvider_Factory implements Factory<DefaultPageReactionAriProvider> {
  /**
   * Despite its name, this field is the Provider that wraps a ReactionAriProvider, not the
   * ReactionAriProvider itself.
   */
  private final Provider<ReactionAriProvider> reactionAriProvider;

  private final Provider<ContentIdProvider> contentIdProvider;

  public DefaultPageReactionAriProvider_Factory(Provider<ReactionAriProvider> reactionAriProvider,
      Provider<ContentIdProvider> contentIdProvider) {
    this.reactionAriProvider = reactionAriProvider;
    this.contentIdProvider = contentIdProvider;
  }

  @Override
  public DefaultPageReactionAriProvider get() {
    // Both lookups happen on every call, so two calls give two separate objects even if the
    // underlying dependencies are shared.
    return newInstance(reactionAriProvider.get(), contentIdProvider.get());
  }

  public static DefaultPageReactionAriProvider_Factory create(
      Provider<ReactionAriProvider> reactionAriProvider,
      Provider<ContentIdProvider> contentIdProvider) {
    return new DefaultPageReactionAriProvider_Factory(reactionAriProvider, contentIdProvider);
  }

  public static DefaultPageReactionAriProvider newInstance(ReactionAriProvider reactionAriProvider,
      ContentIdProvider contentIdProvider) {
    return new DefaultPageReactionAriProvider(reactionAriProvider, contentIdProvider);
  }
}
