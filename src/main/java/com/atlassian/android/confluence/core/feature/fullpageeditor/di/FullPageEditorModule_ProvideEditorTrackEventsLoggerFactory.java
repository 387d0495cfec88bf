/*
 * Produces the EditorEventsLogger for the full page editor by giving a ConnieUserTracker to
 * FullPageEditorModule's provideEditorTrackEventsLogger. The tracker is fetched from its Provider
 * only when get() runs. The static provide method, used by get() and by outside callers, makes
 * sure the module never hands back null.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.editors.analytics.track.EditorEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideEditorTrackEventsLoggerFactory implements Factory<EditorEventsLogger> {
  private final FullPageEditorModule module;

  /**
   * Held as a Provider rather than a tracker, so resolution is deferred to get(). Depending on how
   * the Provider is bound, each call may yield a new instance.
   */
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public FullPageEditorModule_ProvideEditorTrackEventsLoggerFactory(FullPageEditorModule module,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.module = module;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public EditorEventsLogger get() {
    return provideEditorTrackEventsLogger(module, connieUserTrackerProvider.get());
  }

  public static FullPageEditorModule_ProvideEditorTrackEventsLoggerFactory create(
      FullPageEditorModule module, Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new FullPageEditorModule_ProvideEditorTrackEventsLoggerFactory(module, connieUserTrackerProvider);
  }

  public static EditorEventsLogger provideEditorTrackEventsLogger(FullPageEditorModule instance,
      ConnieUserTracker connieUserTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditorTrackEventsLogger(connieUserTracker));
  }
}
