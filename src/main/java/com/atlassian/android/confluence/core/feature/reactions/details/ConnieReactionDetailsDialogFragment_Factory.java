/*
 * Creates ConnieReactionDetailsDialogFragment instances for Dagger: get() pulls a component
 * builder from the held provider and hands it to newInstance, which calls the fragment's
 * constructor, while create only wraps a provider in a new factory.
 */
package com.atlassian.android.confluence.core.feature.reactions.details;

import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnieReactionDetailsDialogFragment_Factory implements Factory<ConnieReactionDetailsDialogFragment> {
  private final Provider<ConnieReactionDetailsComponent.Builder> componentBuilderProvider;

  public ConnieReactionDetailsDialogFragment_Factory(
      Provider<ConnieReactionDetailsComponent.Builder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  @Override
  public ConnieReactionDetailsDialogFragment get() {
    // Nothing is cached here: every get() asks the provider again and returns a new fragment
    // holding whatever builder that provider yields at that moment.
    return newInstance(componentBuilderProvider.get());
  }

  public static ConnieReactionDetailsDialogFragment_Factory create(
      Provider<ConnieReactionDetailsComponent.Builder> componentBuilderProvider) {
    return new ConnieReactionDetailsDialogFragment_Factory(componentBuilderProvider);
  }

  public static ConnieReactionDetailsDialogFragment newInstance(
      ConnieReactionDetailsComponent.Builder componentBuilder) {
    return new ConnieReactionDetailsDialogFragment(componentBuilder);
  }
}
