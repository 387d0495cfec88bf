/*
 * Callbacks a screen implements to draw each LCE state and perform actions.
 */
package com.atlassian.android.confluence.core.common.arch.lce

interface LceInterface<Model, Action> {

    fun showLoading()

    fun showError(throwable: Throwable)

    fun showContent(model: Model)

    fun performAction(action: Action)
}
