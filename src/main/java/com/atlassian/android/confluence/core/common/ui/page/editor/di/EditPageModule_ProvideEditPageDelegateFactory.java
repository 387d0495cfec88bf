/*
 * Supplies the EditPageViewDelegate from EditPageModule.provideEditPageDelegate, which takes no
 * injected arguments, so the factory holds only the module.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageViewDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPageModule_ProvideEditPageDelegateFactory implements Factory<EditPageViewDelegate> {
  private final EditPageModule module;

  public EditPageModule_ProvideEditPageDelegateFactory(EditPageModule module) {
    this.module = module;
  }

  @Override
  public EditPageViewDelegate get() {
    return provideEditPageDelegate(module);
  }

  public static EditPageModule_ProvideEditPageDelegateFactory create(EditPageModule module) {
    return new EditPageModule_ProvideEditPageDelegateFactory(module);
  }

  public static EditPageViewDelegate provideEditPageDelegate(EditPageModule instance) {
    // A null return from the module becomes an exception rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditPageDelegate());
  }
}
