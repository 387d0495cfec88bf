/*
 * Gives Dagger a MentionProviderDelegate by fetching a DefaultMentionProviderDelegate from
 * implProvider and passing it to FullPageEditorModule.provideMentionProviderDelegate. The module
 * decides what is returned under the interface type. Neither the factory nor its static helpers
 * keep any result between calls.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MentionProviderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideMentionProviderDelegateFactory implements Factory<MentionProviderDelegate> {
  private final FullPageEditorModule module;

  /**
   * Typed to the concrete DefaultMentionProviderDelegate, which is the parameter type the module
   * method expects.
   */
  private final Provider<DefaultMentionProviderDelegate> implProvider;

  public FullPageEditorModule_ProvideMentionProviderDelegateFactory(FullPageEditorModule module,
      Provider<DefaultMentionProviderDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MentionProviderDelegate get() {
    // Calls implProvider.get() per request, so reuse of the delegate depends on how that provider
    // is scoped.
    return provideMentionProviderDelegate(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideMentionProviderDelegateFactory create(
      FullPageEditorModule module,
      Provider<DefaultMentionProviderDelegate> implProvider) {
    return new FullPageEditorModule_ProvideMentionProviderDelegateFactory(module, implProvider);
  }

  public static MentionProviderDelegate provideMentionProviderDelegate(
      FullPageEditorModule instance,
      DefaultMentionProviderDelegate impl) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideMentionProviderDelegate(impl));
  }
}
