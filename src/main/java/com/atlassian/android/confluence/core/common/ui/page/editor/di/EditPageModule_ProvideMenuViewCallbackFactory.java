/*
 * Exposes the editor menu's MenuViewCallback by passing an EditPageViewDelegate into
 * EditPageModule.provideMenuViewCallback, so the callback is built from the view delegate binding.
 * The delegate is looked up from its Provider on every get() call, not at construction.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPageModule_ProvideMenuViewCallbackFactory implements Factory<EditPageMenuContract.MenuViewCallback> {
  private final EditPageModule module;

  /**
   * Has the same type that EditPageModule.provideEditPageDelegate returns, so the graph can
   * satisfy it from that module method's binding.
   */
  private final Provider<EditPageViewDelegate> editPageViewDelegateProvider;

  public EditPageModule_ProvideMenuViewCallbackFactory(EditPageModule module,
      Provider<EditPageViewDelegate> editPageViewDelegateProvider) {
    this.module = module;
    this.editPageViewDelegateProvider = editPageViewDelegateProvider;
  }

  @Override
  public EditPageMenuContract.MenuViewCallback get() {
    return provideMenuViewCallback(module, editPageViewDelegateProvider.get());
  }

  public static EditPageModule_ProvideMenuViewCallbackFactory create(EditPageModule module,
      Provider<EditPageViewDelegate> editPageViewDelegateProvider) {
    return new EditPageModule_ProvideMenuViewCallbackFactory(module, editPageViewDelegateProvider);
  }

  public static EditPageMenuContract.MenuViewCallback provideMenuViewCallback(EditPageModule instance,
      EditPageViewDelegate editPageViewDelegate) {
    // Throws if the module returns null, so the menu is never given a null callback.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuViewCallback(editPageViewDelegate));
  }
}
