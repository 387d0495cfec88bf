/*
 * Supplies the PageMetadataClient binding. get resolves a DefaultPageMetadataClient from
 * implProvider and routes it through the module's providePageMetadataClient, so the injected
 * interface value is whatever that module method returns for the concrete client.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.di;

import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.DefaultPageMetadataClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.PageMetadataClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageMetadataModule_ProvidePageMetadataClientFactory implements Factory<PageMetadataClient> {
  private final PageMetadataModule module;

  private final Provider<DefaultPageMetadataClient> implProvider;

  public PageMetadataModule_ProvidePageMetadataClientFactory(PageMetadataModule module,
      Provider<DefaultPageMetadataClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageMetadataClient get() {
    return providePageMetadataClient(module, implProvider.get());
  }

  /**
   * create only stores the module and provider; nothing is resolved until get runs, and each get
   * call asks implProvider again.
   */
  public static PageMetadataModule_ProvidePageMetadataClientFactory create(
      PageMetadataModule module, Provider<DefaultPageMetadataClient> implProvider) {
    return new PageMetadataModule_ProvidePageMetadataClientFactory(module, implProvider);
  }

  public static PageMetadataClient providePageMetadataClient(PageMetadataModule module,
      DefaultPageMetadataClient impl) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providePageMetadataClient(impl));
  }
}
