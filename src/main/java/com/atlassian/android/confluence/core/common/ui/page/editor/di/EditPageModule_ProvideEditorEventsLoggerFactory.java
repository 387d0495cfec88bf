/*
 * Creates the EditorEventsLogger through EditPageModule.provideEditorEventsLogger, feeding it a
 * ConnieUserTracker fetched from its Provider at the moment get() is called. The static
 * provideEditorEventsLogger lets the graph bypass the factory object and pass in a tracker it has
 * already resolved.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.editors.analytics.track.EditorEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPageModule_ProvideEditorEventsLoggerFactory implements Factory<EditorEventsLogger> {
  private final EditPageModule module;

  /**
   * Held as a Provider so that the tracker is resolved on each get() call rather than when this
   * factory is constructed.
   */
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public EditPageModule_ProvideEditorEventsLoggerFactory(EditPageModule module,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.module = module;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public EditorEventsLogger get() {
    return provideEditorEventsLogger(module, connieUserTrackerProvider.get());
  }

  public static EditPageModule_ProvideEditorEventsLoggerFactory create(EditPageModule module,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new EditPageModule_ProvideEditorEventsLoggerFactory(module, connieUserTrackerProvider);
  }

  public static EditorEventsLogger provideEditorEventsLogger(EditPageModule instance,
      ConnieUserTracker connieUserTracker) {
    // A null from the module fails fast here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideEditorEventsLogger(connieUserTracker));
  }
}
