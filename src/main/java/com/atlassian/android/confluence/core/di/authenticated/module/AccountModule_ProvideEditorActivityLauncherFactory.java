/*
 * Binds the EditorActivityLauncher interface by passing a DefaultEditorActivityLauncher through
 * AccountModule.provideEditorActivityLauncher. The constructor only records the module and
 * provider. Each get call asks the provider for an implementation and runs it through the module
 * method and a null check.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.ui.page.editor.EditorActivityLauncher;
import com.atlassian.android.confluence.core.feature.editors.DefaultEditorActivityLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideEditorActivityLauncherFactory
    implements Factory<EditorActivityLauncher> {
  private final AccountModule module;

  private final Provider<DefaultEditorActivityLauncher> implProvider;

  public AccountModule_ProvideEditorActivityLauncherFactory(AccountModule module,
      Provider<DefaultEditorActivityLauncher> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Takes the implementation from implProvider at request time, so consumers of the interface get
   * whatever instance that provider yields.
   */
  @Override
  public EditorActivityLauncher get() {
    return provideEditorActivityLauncher(
        module,
        implProvider.get());
  }

  public static AccountModule_ProvideEditorActivityLauncherFactory create(AccountModule module,
      Provider<DefaultEditorActivityLauncher> implProvider) {
    return new AccountModule_ProvideEditorActivityLauncherFactory(module, implProvider);
  }

  /**
   * Static entry point that applies the module method and rejects a null result with
   * NullPointerException.
   */
  public static EditorActivityLauncher provideEditorActivityLauncher(AccountModule instance,
      DefaultEditorActivityLauncher impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditorActivityLauncher(impl));
  }
}
