/*
 * Creates PageCommentNetworkRequester objects from a CommentsNetworkRequesterFactory, a
 * ContentIdProvider and a RenderingPageBodyFormatCapabilitySwitch. Wiring code obtains this
 * factory through create, passing three providers that are kept in final fields. Each get()
 * resolves the providers and forwards the values to newInstance, which calls the requester
 * constructor, so every call yields a new requester.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNetworkRequesterFactory;
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageCommentNetworkRequester_Factory implements Factory<PageCommentNetworkRequester> {
  /**
   * Supplies the comments requester factory from the comments feature package; it is resolved once
   * per get().
   */
  private final Provider<CommentsNetworkRequesterFactory> factoryProvider;

  private final Provider<ContentIdProvider> contentIdProvider;

  /**
   * Resolved at get() time, so a requester receives whatever switch object this provider returns
   * at that moment.
   */
  private final Provider<RenderingPageBodyFormatCapabilitySwitch> capabilitySwitchProvider;

  public PageCommentNetworkRequester_Factory(
      Provider<CommentsNetworkRequesterFactory> factoryProvider,
      Provider<ContentIdProvider> contentIdProvider,
      Provider<RenderingPageBodyFormatCapabilitySwitch> capabilitySwitchProvider) {
    this.factoryProvider = factoryProvider;
    this.contentIdProvider = contentIdProvider;
    this.capabilitySwitchProvider = capabilitySwitchProvider;
  }

  @Override
  public PageCommentNetworkRequester get() {
    // The providers are called left to right: factory, content-id provider, capability switch.
    return newInstance(factoryProvider.get(), contentIdProvider.get(), capabilitySwitchProvider.get());
  }

  public static PageCommentNetworkRequester_Factory create(
      Provider<CommentsNetworkRequesterFactory> factoryProvider,
      Provider<ContentIdProvider> contentIdProvider,
      Provider<RenderingPageBodyFormatCapabilitySwitch> capabilitySwitchProvider) {
    // Only stores the providers; none of them is called until get().
    return new PageCommentNetworkRequester_Factory(factoryProvider, contentIdProvider, capabilitySwitchProvider);
  }

  public static PageCommentNetworkRequester newInstance(CommentsNetworkRequesterFactory factory,
      ContentIdProvider contentIdProvider,
      RenderingPageBodyFormatCapabilitySwitch capabilitySwitch) {
    // Used by get(), and callable directly when the dependencies are already in hand.
    return new PageCommentNetworkRequester(factory, contentIdProvider, capabilitySwitch);
  }
}
