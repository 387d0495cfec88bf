/*
 * Builds MultilevelPageTreeInteractionCoordinator objects around a DragDestinationsInducer
 * resolved from the stored provider when get() runs. Every get() constructs a new coordinator.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import com.atlassian.android.confluence.core.feature.tree.pagetree.draganddrop.DragDestinationsInducer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultilevelPageTreeInteractionCoordinator_Factory implements Factory<MultilevelPageTreeInteractionCoordinator> {
  private final Provider<DragDestinationsInducer> dragDestinationsInducerProvider;

  public MultilevelPageTreeInteractionCoordinator_Factory(
      Provider<DragDestinationsInducer> dragDestinationsInducerProvider) {
    // Stored unresolved so that the inducer is requested only when a coordinator is built.
    this.dragDestinationsInducerProvider = dragDestinationsInducerProvider;
  }

  @Override
  public MultilevelPageTreeInteractionCoordinator get() {
    // A new coordinator per call; whether coordinators share one inducer depends on what the
    // provider returns.
    return newInstance(dragDestinationsInducerProvider.get());
  }

  public static MultilevelPageTreeInteractionCoordinator_Factory create(
      Provider<DragDestinationsInducer> dragDestinationsInducerProvider) {
    return new MultilevelPageTreeInteractionCoordinator_Factory(dragDestinationsInducerProvider);
  }

  /**
   * Lets callers with an inducer in hand build the coordinator directly.
   */
  public static MultilevelPageTreeInteractionCoordinator newInstance(
      DragDestinationsInducer dragDestinationsInducer) {
    return new MultilevelPageTreeInteractionCoordinator(dragDestinationsInducer);
  }
}
