/*
 * Supplies the ExperienceTracker by calling the module's experienceTracker method and returning
 * the result through Dagger's Factory interface.
 */
package com.atlassian.android.confluence;

import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_ExperienceTrackerFactory implements Factory<ExperienceTracker> {
  /**
   * This holds the only state: the module whose experienceTracker method every get invokes.
   */
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_ExperienceTrackerFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public ExperienceTracker get() {
    return experienceTracker(module);
  }

  public static MobilekitApplicationServices_ExperienceTrackerFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_ExperienceTrackerFactory(module);
  }

  public static ExperienceTracker experienceTracker(MobilekitApplicationServices instance) {
    // A null tracker from the module is turned into NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.experienceTracker());
  }
}
