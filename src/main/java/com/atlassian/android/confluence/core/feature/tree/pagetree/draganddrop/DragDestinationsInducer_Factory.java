/*
 * Supplies DragDestinationsInducer objects to Dagger: get() builds a new inducer on every call,
 * while create() always returns one shared factory instance.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.draganddrop;

import dagger.internal.Factory;

public final class DragDestinationsInducer_Factory implements Factory<DragDestinationsInducer> {
  @Override
  public DragDestinationsInducer get() {
    return newInstance();
  }

  public static DragDestinationsInducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DragDestinationsInducer newInstance() {
    return new DragDestinationsInducer();
  }

  /**
   * The nested holder class is initialized on first use, which builds the shared factory lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final DragDestinationsInducer_Factory INSTANCE = new DragDestinationsInducer_Factory();
  }
}
