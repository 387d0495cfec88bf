/*
 * Builds DefaultCommentScrollResolver objects for Dagger's Factory interface from five Providers,
 * which are resolved only when get is called. get pulls one value from each provider and passes
 * them to newInstance, which calls the resolver's constructor directly. create is a static
 * shortcut to this factory's constructor. The five final provider references are fixed at
 * construction and are the only state.
 */
package com.atlassian.android.confluence.core.feature.deeplink;

import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultCommentScrollResolver_Factory implements Factory<DefaultCommentScrollResolver> {
  private final Provider<InlineCommentProvider> inlineCommentProvider;

  /**
   * Supplies the CoroutineScope that becomes the resolver's viewModelScope argument; the field
   * name differs from the parameter name used in newInstance.
   */
  private final Provider<CoroutineScope> viewModelScopeProvider;

  private final Provider<HybridRendererScrollRequestDispatcher> hybridRendererScrollRequestDispatcherProvider;

  private final Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider;

  private final Provider<CommentDeepLinkProvider> commentDeepLinkProvider;

  /**
   * Only stores the providers, so no dependency is resolved and nothing is built until get runs.
   */
  public DefaultCommentScrollResolver_Factory(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<CoroutineScope> viewModelScopeProvider,
      Provider<HybridRendererScrollRequestDispatcher> hybridRendererScrollRequestDispatcherProvider,
      Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider,
      Provider<CommentDeepLinkProvider> commentDeepLinkProvider) {
    this.inlineCommentProvider = inlineCommentProvider;
    this.viewModelScopeProvider = viewModelScopeProvider;
    this.hybridRendererScrollRequestDispatcherProvider = hybridRendererScrollRequestDispatcherProvider;
    this.renderingPageBodyFormatCapabilitySwitchProvider = renderingPageBodyFormatCapabilitySwitchProvider;
    this.commentDeepLinkProvider = commentDeepLinkProvider;
  }

  @Override
  public DefaultCommentScrollResolver get() {
    // Every call asks all five providers again, and newInstance always uses new, so each get
    // returns a distinct resolver. The arguments are positional and must stay in the order of the
    // constructor's parameter list.
    return newInstance(inlineCommentProvider.get(), viewModelScopeProvider.get(), hybridRendererScrollRequestDispatcherProvider.get(), renderingPageBodyFormatCapabilitySwitchProvider.get(), commentDeepLinkProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it takes the same providers in the same order.
   */
  public static DefaultCommentScrollResolver_Factory create(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<CoroutineScope> viewModelScopeProvider,
      Provider<HybridRendererScrollRequestDispatcher> hybridRendererScrollRequestDispatcherProvider,
      Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider,
      Provider<CommentDeepLinkProvider> commentDeepLinkProvider) {
    return new DefaultCommentScrollResolver_Factory(inlineCommentProvider, viewModelScopeProvider, hybridRendererScrollRequestDispatcherProvider, renderingPageBodyFormatCapabilitySwitchProvider, commentDeepLinkProvider);
  }

  /**
   * Takes dependencies that are already resolved, for callers that build a resolver without
   * Providers. No null checks are made here, unlike the module-backed factories.
   */
  public static DefaultCommentScrollResolver newInstance(InlineCommentProvider inlineCommentProvider,
      CoroutineScope viewModelScope,
      HybridRendererScrollRequestDispatcher hybridRendererScrollRequestDispatcher,
      RenderingPageBodyFormatCapabilitySwitch renderingPageBodyFormatCapabilitySwitch,
      CommentDeepLinkProvider commentDeepLinkProvider) {
    return new DefaultCommentScrollResolver(inlineCommentProvider, viewModelScope, hybridRendererScrollRequestDispatcher, renderingPageBodyFormatCapabilitySwitch, commentDeepLinkProvider);
  }
}
