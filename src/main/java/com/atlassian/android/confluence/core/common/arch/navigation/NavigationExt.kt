package com.atlassian.android.confluence.core.common.arch.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Navigates with [actionId] only if the current destination declares that action,
 * otherwise logs a warning and does nothing.
 */
fun NavController.navigateIfActionValid(
    @IdRes actionId: Int,
    args: Bundle? = null,
    preNavigate: () -> Unit = {}
) {
    // navigate throws for an action the current destination lacks, such as a second tap after
    // navigation already happened; a null destination also counts as invalid.
    if (currentDestination?.getAction(actionId) != null) {
        // Runs only when navigation will actually happen.
        preNavigate()
        navigate(actionId, args)
    } else {
        Sawyer.safe.w(
            "NavigationExt",
            "Attempted to invoke an action that is not valid for the current destination"
        )
    }
}

/**
 * ViewModels scoped to the nav graph [navGraphId].
 */
inline fun <reified VM: ViewModel> Fragment.navViewModels(@IdRes navGraphId: Int, noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null): Lazy<VM> {
    // The owner is resolved lazily on first access, so navGraphId must be on the back stack by
    // then; the ViewModels are shared across that graph's destinations.
    return viewModels(
        ownerProducer = { this.findNavController().getViewModelStoreOwner(navGraphId) },
        factoryProducer = factoryProducer
    )
}
