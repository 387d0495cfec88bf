/*
 * Supplies DefaultRecentlyViewedBodyCache objects to Dagger, built from a PageBodyProvider and a
 * RenderingPageBodyFormatCapabilitySwitch. The constructor and create() only store both providers
 * unresolved. get() pulls one value from each and passes them to newInstance(), which invokes the
 * cache's constructor.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed;

import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRecentlyViewedBodyCache_Factory
    implements Factory<DefaultRecentlyViewedBodyCache> {
  /**
   * Despite its name, this field holds a Provider of PageBodyProvider rather than the
   * PageBodyProvider itself, and get() unwraps it.
   */
  private final Provider<PageBodyProvider> pageBodyProvider;
  private final Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider;

  public DefaultRecentlyViewedBodyCache_Factory(Provider<PageBodyProvider> pageBodyProvider,
      Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider) {
    this.pageBodyProvider = pageBodyProvider;
    this.renderingPageBodyFormatCapabilitySwitchProvider = renderingPageBodyFormatCapabilitySwitchProvider;
  }

  @Override
  public DefaultRecentlyViewedBodyCache get() {
    // Each call constructs a separate cache, so any sharing of a single cache instance depends on
    // how this factory is wrapped, not on this code.
    return newInstance(pageBodyProvider.get(), renderingPageBodyFormatCapabilitySwitchProvider.get());
  }

  public static DefaultRecentlyViewedBodyCache_Factory create(
      Provider<PageBodyProvider> pageBodyProvider,
      Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider) {
    return new DefaultRecentlyViewedBodyCache_Factory(pageBodyProvider, renderingPageBodyFormatCapabilitySwitchProvider);
  }

  public static DefaultRecentlyViewedBodyCache newInstance(PageBodyProvider pageBodyProvider,
      RenderingPageBodyFormatCapabilitySwitch renderingPageBodyFormatCapabilitySwitch) {
    return new DefaultRecentlyViewedBodyCache(pageBodyProvider, renderingPageBodyFormatCapabilitySwitch);
  }
}
