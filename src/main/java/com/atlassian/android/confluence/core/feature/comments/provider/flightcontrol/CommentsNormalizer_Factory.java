/*
 * Supplies CommentsNormalizer to Dagger from three dependencies: the current Site, a reactions
 * flag and an AriBuilder. get() resolves all three and passes them through newInstance to the
 * constructor. create only stores the providers, so nothing is resolved until get() runs.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol;

import com.atlassian.android.confluence.core.common.internal.site.AriBuilder;
import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsNormalizer_Factory implements Factory<CommentsNormalizer> {
  private final Provider<Site> siteProvider;

  private final Provider<Boolean> enableReactionsProvider;

  private final Provider<AriBuilder> ariBuilderProvider;

  public CommentsNormalizer_Factory(Provider<Site> siteProvider,
      Provider<Boolean> enableReactionsProvider, Provider<AriBuilder> ariBuilderProvider) {
    this.siteProvider = siteProvider;
    this.enableReactionsProvider = enableReactionsProvider;
    this.ariBuilderProvider = ariBuilderProvider;
  }

  @Override
  public CommentsNormalizer get() {
    // Providers are read in constructor order: site, then flag, then builder. The Boolean flag is
    // unboxed for newInstance, so a null value throws NullPointerException.
    return newInstance(siteProvider.get(), enableReactionsProvider.get(), ariBuilderProvider.get());
  }

  public static CommentsNormalizer_Factory create(Provider<Site> siteProvider,
      Provider<Boolean> enableReactionsProvider, Provider<AriBuilder> ariBuilderProvider) {
    return new CommentsNormalizer_Factory(siteProvider, enableReactionsProvider, ariBuilderProvider);
  }

  public static CommentsNormalizer newInstance(Site site, boolean enableReactions,
      AriBuilder ariBuilder) {
    return new CommentsNormalizer(site, enableReactions, ariBuilder);
  }
}
