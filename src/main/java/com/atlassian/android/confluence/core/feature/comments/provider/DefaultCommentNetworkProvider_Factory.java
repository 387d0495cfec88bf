/*
 * Constructs DefaultCommentNetworkProvider from six dependencies, each held as a Provider. On
 * get(), each provider is asked in turn for a value. The values go to newInstance, which calls the
 * constructor with them in that order. The create method wraps the constructor, and newInstance
 * lets callers that already hold the six values skip the providers. The two Scheduler providers
 * have the same type and are told apart only by position. Swapping them here or in the constructor
 * would compile, but it would exchange the io and main schedulers.
 */
package com.atlassian.android.confluence.core.feature.comments.provider;

import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultCommentNetworkProvider_Factory implements Factory<DefaultCommentNetworkProvider> {
  private final Provider<CommentsLikeProvider> commentsLikeProvider;

  private final Provider<CommentsDataProvider> commentsDataProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  /**
   * Supplies the rendering switch that is passed as the fourth constructor argument.
   */
  private final Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider;

  /**
   * First of two Scheduler providers. Its value must stay in the io position of the constructor
   * call.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Second Scheduler provider. Its value must stay in the main position, the last argument.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public DefaultCommentNetworkProvider_Factory(
      Provider<CommentsLikeProvider> commentsLikeProvider,
      Provider<CommentsDataProvider> commentsDataProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.commentsLikeProvider = commentsLikeProvider;
    this.commentsDataProvider = commentsDataProvider;
    this.pageIdProvider = pageIdProvider;
    this.renderingPageBodyFormatCapabilitySwitchProvider = renderingPageBodyFormatCapabilitySwitchProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public DefaultCommentNetworkProvider get() {
    // All six providers are queried on every call, in argument order, so a new
    // DefaultCommentNetworkProvider is built each time. A provider that fails stops the build
    // before the constructor runs.
    return newInstance(commentsLikeProvider.get(), commentsDataProvider.get(), pageIdProvider.get(), renderingPageBodyFormatCapabilitySwitchProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static DefaultCommentNetworkProvider_Factory create(
      Provider<CommentsLikeProvider> commentsLikeProvider,
      Provider<CommentsDataProvider> commentsDataProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Same as calling the constructor. The argument order must match the field order, because the
    // two Scheduler providers cannot be told apart by type.
    return new DefaultCommentNetworkProvider_Factory(commentsLikeProvider, commentsDataProvider, pageIdProvider, renderingPageBodyFormatCapabilitySwitchProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static DefaultCommentNetworkProvider newInstance(CommentsLikeProvider commentsLikeProvider,
      CommentsDataProvider commentsDataProvider, PageIdProvider pageIdProvider,
      RenderingPageBodyFormatCapabilitySwitch renderingPageBodyFormatCapabilitySwitch,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // Builds the instance directly from resolved values without touching any Provider. The io
    // scheduler comes before the main scheduler.
    return new DefaultCommentNetworkProvider(commentsLikeProvider, commentsDataProvider, pageIdProvider, renderingPageBodyFormatCapabilitySwitch, ioScheduler, mainScheduler);
  }
}
