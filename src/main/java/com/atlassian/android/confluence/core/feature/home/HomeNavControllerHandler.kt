/*
 * Gives BaseNavControllerHandler a way to find the home activity's NavController, looking up the
 * navigation host by R.id.nav_host_fragment each time the lambda runs.
 */
package com.atlassian.android.confluence.core.feature.home

import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.arch.navigation.BaseNavControllerHandler
import com.atlassian.android.confluence.core.di.ViewModelScoped

@ViewModelScoped
class HomeNavControllerHandler : BaseNavControllerHandler<HomeActivity>() {
    override val navControllerFinder: (HomeActivity) -> NavController
        get() = {
            Navigation.findNavController(it, R.id.nav_host_fragment)
        }
}
