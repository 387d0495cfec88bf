/*
 * Builds MultilevelPageTreeExperienceTracker objects from an ExperienceTracker, a Mobius
 * Connectable over MultilevelPageTreeEffect and MultilevelPageTreeEvent, and a coroutine
 * dispatcher. The three providers are resolved on each get() and passed to newInstance, so every
 * call gives a new tracker. The Connectable is supplied from outside, which keeps the tracker
 * independent of which effect handler is bound.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent;
import com.spotify.mobius.Connectable;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MultilevelPageTreeExperienceTracker_Factory implements Factory<MultilevelPageTreeExperienceTracker> {
  private final Provider<ExperienceTracker> experienceTrackerProvider;

  /**
   * A Connectable taking MultilevelPageTreeEffect input and producing MultilevelPageTreeEvent
   * output, the same pair of types the tracker is built around.
   */
  private final Provider<Connectable<MultilevelPageTreeEffect, MultilevelPageTreeEvent>> delegateEffectHandlerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MultilevelPageTreeExperienceTracker_Factory(
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<Connectable<MultilevelPageTreeEffect, MultilevelPageTreeEvent>> delegateEffectHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.delegateEffectHandlerProvider = delegateEffectHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MultilevelPageTreeExperienceTracker get() {
    // Resolution order is experience tracker, delegate, dispatcher, matching the constructor
    // parameters.
    return newInstance(experienceTrackerProvider.get(), delegateEffectHandlerProvider.get(), dispatcherProvider.get());
  }

  public static MultilevelPageTreeExperienceTracker_Factory create(
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<Connectable<MultilevelPageTreeEffect, MultilevelPageTreeEvent>> delegateEffectHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MultilevelPageTreeExperienceTracker_Factory(experienceTrackerProvider, delegateEffectHandlerProvider, dispatcherProvider);
  }

  /**
   * Direct build path for callers that already have the three dependencies; order must match the
   * tracker's constructor.
   */
  public static MultilevelPageTreeExperienceTracker newInstance(
      ExperienceTracker experienceTracker,
      Connectable<MultilevelPageTreeEffect, MultilevelPageTreeEvent> delegateEffectHandler,
      CoroutineDispatcher dispatcher) {
    return new MultilevelPageTreeExperienceTracker(experienceTracker, delegateEffectHandler, dispatcher);
  }
}
