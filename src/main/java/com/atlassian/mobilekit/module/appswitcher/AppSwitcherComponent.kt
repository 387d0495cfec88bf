/*
 * Declares the injection points through which the dialog fragment, wrapper, adapter and view model
 * each receive their dependencies from one shared graph.
 */
package com.atlassian.mobilekit.module.appswitcher

import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel

interface AppSwitcherComponent{
    fun inject(target: AppSwitcherImpl)
    fun inject(target: MobileAppSwitcherWrapper)
    fun inject(target: AppSwitcherAdapter)
    fun inject(target: AppSwitcherViewModel)
}
