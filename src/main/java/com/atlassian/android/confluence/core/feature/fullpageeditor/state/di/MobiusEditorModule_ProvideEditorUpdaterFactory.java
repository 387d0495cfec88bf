/*
 * Exposes DefaultFullPageEditorUpdater as the Mobius Update for editor state, events and effects.
 * get() fetches the concrete updater from implProvider and passes it to the module's
 * provideEditorUpdater, and the result is null-checked. The type it yields matches the updater
 * that MobiusEditorModule_ProvideEditorLoopFactory takes.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.DefaultFullPageEditorUpdater;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorState;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideEditorUpdaterFactory implements Factory<Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>> {
  private final MobiusEditorModule module;

  /**
   * This is resolved on each get(), so the updater's lifetime follows this provider's binding.
   */
  private final Provider<DefaultFullPageEditorUpdater> implProvider;

  public MobiusEditorModule_ProvideEditorUpdaterFactory(MobiusEditorModule module,
      Provider<DefaultFullPageEditorUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect> get() {
    return provideEditorUpdater(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideEditorUpdaterFactory create(MobiusEditorModule module,
      Provider<DefaultFullPageEditorUpdater> implProvider) {
    return new MobiusEditorModule_ProvideEditorUpdaterFactory(module, implProvider);
  }

  /**
   * Static path for callers that already hold the updater. A null result from the module throws a
   * NullPointerException.
   */
  public static Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect> provideEditorUpdater(
      MobiusEditorModule instance, DefaultFullPageEditorUpdater impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditorUpdater(impl));
  }
}
