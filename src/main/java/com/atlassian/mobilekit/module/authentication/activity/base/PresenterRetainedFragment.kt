/*
 * Holds one presenter on a fragment that asks to be retained, so the same presenter object can
 * outlive activity recreation. A caller stores it with restorePresenter, tests
 * isPresenterRestored, reads it back and drops it with clearRetainedPresenter.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

class PresenterRetainedFragment<T : Presenter.MvpView>: Fragment() {
    private var presenter: BasePresenter<T>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    val retainedPresenter: BasePresenter<T>
        @JvmName("retainedPresenterValue") get() = getRetainedPresenter()

    val isPresenterRestored: Boolean
        @JvmName("presenterRestored") get() = isPresenterRestored()

    fun restorePresenter(presenter: BasePresenter<T>) {
        this.presenter = presenter
    }

    fun getRetainedPresenter(): BasePresenter<T> {
        // Throws if no presenter is stored, so callers should check isPresenterRestored first.
        return presenter!!
    }

    fun isPresenterRestored(): Boolean {
        return presenter != null
    }

    fun clearRetainedPresenter() {
        presenter = null
    }
}
