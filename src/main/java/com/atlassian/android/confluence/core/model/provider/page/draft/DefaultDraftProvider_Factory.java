/*
 * Supplies DefaultDraftProvider instances for Dagger from a draft reader, a draft-and-restrictions
 * DAO, both a REST and an Apollo draft client, the two publish-input factories and a boolean
 * switch. The providers are stored at construction and read only when get() runs, so no dependency
 * is resolved while the object graph is being wired. get() resolves every dependency and passes
 * the plain values to newInstance, which is where this factory calls the DefaultDraftProvider
 * constructor.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft;

import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.RestPublishPageFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.UpdatePageInputFactory;
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao;
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloDraftClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultDraftProvider. The seven providers follow the constructor's parameter
 * order, and the constructor, create and newInstance must all keep that same order.
 */
public final class DefaultDraftProvider_Factory implements Factory<DefaultDraftProvider> {
  private final Provider<DraftReader> draftReaderProvider;

  private final Provider<RestDraftClient> restDraftClientProvider;

  private final Provider<ApolloDraftClient> apolloDraftClientProvider;

  private final Provider<PageDraftAndRestrictionsDao> pageDraftAndRestrictionsDaoProvider;

  private final Provider<RestPublishPageFactory> restPagePublishFactoryProvider;

  private final Provider<UpdatePageInputFactory> updatePageInputFactoryProvider;

  /**
   * Supplies the graphQLEditPublish flag as a boxed Boolean, while newInstance takes a primitive
   * boolean. The value is therefore fixed into the built provider at the moment get() runs, and
   * later values from this provider do not reach an instance that is already built.
   */
  private final Provider<Boolean> graphQLEditPublishProvider;

  public DefaultDraftProvider_Factory(Provider<DraftReader> draftReaderProvider,
      Provider<RestDraftClient> restDraftClientProvider,
      Provider<ApolloDraftClient> apolloDraftClientProvider,
      Provider<PageDraftAndRestrictionsDao> pageDraftAndRestrictionsDaoProvider,
      Provider<RestPublishPageFactory> restPagePublishFactoryProvider,
      Provider<UpdatePageInputFactory> updatePageInputFactoryProvider,
      Provider<Boolean> graphQLEditPublishProvider) {
    this.draftReaderProvider = draftReaderProvider;
    this.restDraftClientProvider = restDraftClientProvider;
    this.apolloDraftClientProvider = apolloDraftClientProvider;
    this.pageDraftAndRestrictionsDaoProvider = pageDraftAndRestrictionsDaoProvider;
    this.restPagePublishFactoryProvider = restPagePublishFactoryProvider;
    this.updatePageInputFactoryProvider = updatePageInputFactoryProvider;
    this.graphQLEditPublishProvider = graphQLEditPublishProvider;
  }

  @Override
  public DefaultDraftProvider get() {
    // graphQLEditPublishProvider.get() is auto-unboxed into a boolean. A provider returning null
    // throws NullPointerException here, before any draft provider is built. All seven providers
    // are called on every get().
    return newInstance(draftReaderProvider.get(), restDraftClientProvider.get(), apolloDraftClientProvider.get(), pageDraftAndRestrictionsDaoProvider.get(), restPagePublishFactoryProvider.get(), updatePageInputFactoryProvider.get(), graphQLEditPublishProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor; it does no work beyond building the
   * factory. Because all seven provider types differ, a swapped argument fails to compile rather
   * than wiring the wrong dependency.
   */
  public static DefaultDraftProvider_Factory create(Provider<DraftReader> draftReaderProvider,
      Provider<RestDraftClient> restDraftClientProvider,
      Provider<ApolloDraftClient> apolloDraftClientProvider,
      Provider<PageDraftAndRestrictionsDao> pageDraftAndRestrictionsDaoProvider,
      Provider<RestPublishPageFactory> restPagePublishFactoryProvider,
      Provider<UpdatePageInputFactory> updatePageInputFactoryProvider,
      Provider<Boolean> graphQLEditPublishProvider) {
    return new DefaultDraftProvider_Factory(draftReaderProvider, restDraftClientProvider, apolloDraftClientProvider, pageDraftAndRestrictionsDaoProvider, restPagePublishFactoryProvider, updatePageInputFactoryProvider, graphQLEditPublishProvider);
  }

  /**
   * Builds the draft provider directly from resolved values, with no providers involved. get()
   * routes through this method, so construction lives in one place and both paths produce the same
   * object for the same inputs.
   */
  public static DefaultDraftProvider newInstance(DraftReader draftReader,
      RestDraftClient restDraftClient, ApolloDraftClient apolloDraftClient,
      PageDraftAndRestrictionsDao pageDraftAndRestrictionsDao,
      RestPublishPageFactory restPagePublishFactory,
      UpdatePageInputFactory updatePageInputFactory, boolean graphQLEditPublish) {
    return new DefaultDraftProvider(draftReader, restDraftClient, apolloDraftClient, pageDraftAndRestrictionsDao, restPagePublishFactory, updatePageInputFactory, graphQLEditPublish);
  }
}
