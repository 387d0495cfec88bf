package com.atlassian.android.confluence.core.common.ui.base

import android.os.Bundle
import com.atlassian.android.confluence.core.app.accountComponentResolver
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Activity that has an [AccountComponent] and an associated presenter as the object that is managed by that scope.
 *
 * The activity by default resolves the accountComponent with [accountComponentResolver].
 */
abstract class AccountScopedMvpActivity<V, P : MvpStatefulPresenter<V>> : BaseScopedMvpActivity<AccountComponent, Unit, V, P>()
        where V : MvpView {

    /**
     * Assigned only in onScopeAvailable, so reading it before the scope is available throws.
     */
    protected lateinit var accountComponent: AccountComponent

    override val scopeResolver: ScopeResolver<Root, Any, AccountComponent, Unit> = accountComponentResolver

    override fun onScopeAvailable(
        savedInstanceState: Bundle?,
        environment: AccountComponent
    ) {
        accountComponent = environment
    }

    /**
     * The presenter is told why the scope closed before the activity finishes; JustFinish means
     * the activity itself finishes.
     */
    override fun onScopeClosed(closeReason: CloseReason<Unit>): OnScopeClosedAction {
        presenter.scopeClosed(closeReason)
        return OnScopeClosedAction.JustFinish
    }
}
