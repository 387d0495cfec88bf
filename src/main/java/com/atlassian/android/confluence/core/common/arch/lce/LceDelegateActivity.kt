/*
 * Implements every LCE callback as a no-op, so rendering through it changes nothing.
 */
package com.atlassian.android.confluence.core.common.arch.lce

class LceDelegateActivity<Model, Action> : LceInterface<Model, Action> {
    override fun showContent(model: Model) = Unit

    override fun showLoading() = Unit

    override fun showError(throwable: Throwable) = Unit

    override fun performAction(action: Action) = Unit
}
