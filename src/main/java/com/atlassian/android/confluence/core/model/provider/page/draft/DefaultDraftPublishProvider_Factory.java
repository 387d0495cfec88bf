/*
 * Supplies DefaultDraftPublishProvider to Dagger. get() reads one value from each held Provider,
 * the draft client first and the publish request factory second, and hands them to newInstance.
 * create() builds the factory from the two Providers, and newInstance() builds the provider
 * directly from values already at hand.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft;

import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.RestPublishPageFactory;
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultDraftPublishProvider. Each get() builds a new provider from the draft client
 * and the publish request factory.
 */
public final class DefaultDraftPublishProvider_Factory implements Factory<DefaultDraftPublishProvider> {
  /**
   * Read again on every get(), so any sharing of the client depends on how this Provider is bound.
   */
  private final Provider<RestDraftClient> restDraftClientProvider;

  private final Provider<RestPublishPageFactory> restPagePublishFactoryProvider;

  /**
   * Only stores the Providers; nothing is read until get().
   */
  public DefaultDraftPublishProvider_Factory(Provider<RestDraftClient> restDraftClientProvider, Provider<RestPublishPageFactory> restPagePublishFactoryProvider) {
    this.restDraftClientProvider = restDraftClientProvider;
    this.restPagePublishFactoryProvider = restPagePublishFactoryProvider;
  }

  @Override
  public DefaultDraftPublishProvider get() {
    return newInstance(restDraftClientProvider.get(), restPagePublishFactoryProvider.get());
  }

  public static DefaultDraftPublishProvider_Factory create(Provider<RestDraftClient> restDraftClientProvider, Provider<RestPublishPageFactory> restPagePublishFactoryProvider) {
    return new DefaultDraftPublishProvider_Factory(restDraftClientProvider, restPagePublishFactoryProvider);
  }

  /**
   * Builds the provider without going through any Provider, passing the arguments in the same
   * order get() uses.
   */
  public static DefaultDraftPublishProvider newInstance(RestDraftClient restDraftClient, RestPublishPageFactory restPagePublishFactory) {
    return new DefaultDraftPublishProvider(restDraftClient, restPagePublishFactory);
  }
}
