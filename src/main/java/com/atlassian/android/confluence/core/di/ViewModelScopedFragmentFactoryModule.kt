/*
 * Returns the given DIFragmentFactory unchanged as the FragmentFactory marked with
 * ViewModelQualifier; the class is open so this can be overridden.
 */
package com.atlassian.android.confluence.core.di

import androidx.fragment.app.FragmentFactory

open class ViewModelScopedFragmentFactoryModule {

  @ViewModelQualifier
  open fun fragmentFactory(impl: DIFragmentFactory): FragmentFactory {
    return impl
  }
}
