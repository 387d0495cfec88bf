/*
 * Hands the Dagger graph an EditPageMenuViewDelegate by passing a DefaultEditPageMenuViewDelegate
 * from the injected provider through the module's provideMenuViewDelegate method. The concrete
 * delegate is exposed only as its interface type. Each get call fetches a fresh implementation
 * from the provider and sends it, with the stored module, through the static provide method.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.DefaultEditPageMenuViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPageModule_ProvideMenuViewDelegateFactory implements Factory<EditPageMenuViewDelegate> {
  private final EditPageModule module;

  private final Provider<DefaultEditPageMenuViewDelegate> implProvider;

  public EditPageModule_ProvideMenuViewDelegateFactory(EditPageModule module,
      Provider<DefaultEditPageMenuViewDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EditPageMenuViewDelegate get() {
    return provideMenuViewDelegate(module, implProvider.get());
  }

  public static EditPageModule_ProvideMenuViewDelegateFactory create(EditPageModule module,
      Provider<DefaultEditPageMenuViewDelegate> implProvider) {
    return new EditPageModule_ProvideMenuViewDelegateFactory(module, implProvider);
  }

  public static EditPageMenuViewDelegate provideMenuViewDelegate(EditPageModule instance,
      DefaultEditPageMenuViewDelegate impl) {
    // The static form lets callers use the binding without a factory object. A null return from
    // the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuViewDelegate(impl));
  }
}
