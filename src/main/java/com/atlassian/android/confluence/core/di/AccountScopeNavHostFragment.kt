/*
 * Navigation host whose child fragments are created by the injected account-level FragmentFactory.
 */
package com.atlassian.android.confluence.core.di

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.confluence.core.di.authenticated.AccountQualifier

class AccountScopeNavHostFragment(
    @AccountQualifier val fragmentFactory: FragmentFactory
) : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, which restores saved child fragments through the child
        // manager's factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }
}
