/*
 * Resolves the MentionProviderDelegate binding. implProvider supplies a
 * DefaultMentionProviderDelegate, ViewPageModule turns it into the interface value, and the result
 * is null-checked before being returned.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MentionProviderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideMentionProviderDelegateFactory implements Factory<MentionProviderDelegate> {
  private final ViewPageModule module;

  /**
   * Source of the concrete delegate; how often it creates a new one is decided by that provider,
   * not by this factory.
   */
  private final Provider<DefaultMentionProviderDelegate> implProvider;

  public ViewPageModule_ProvideMentionProviderDelegateFactory(ViewPageModule module,
      Provider<DefaultMentionProviderDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MentionProviderDelegate get() {
    // Each call re-runs both the provider lookup and the module method, since this factory keeps
    // no result.
    return provideMentionProviderDelegate(module, implProvider.get());
  }

  public static ViewPageModule_ProvideMentionProviderDelegateFactory create(ViewPageModule module,
      Provider<DefaultMentionProviderDelegate> implProvider) {
    return new ViewPageModule_ProvideMentionProviderDelegateFactory(module, implProvider);
  }

  public static MentionProviderDelegate provideMentionProviderDelegate(ViewPageModule instance,
      DefaultMentionProviderDelegate impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideMentionProviderDelegate(impl));
  }
}
