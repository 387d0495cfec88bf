/*
 * Keeps a fragment's presenter alive across recreation by storing it in a
 * PresenterRetainedFragment, added under a caller-given tag to the host's child fragment manager.
 * onCreate must run first, because every other method reads the lateinit retainedFragment. After
 * that, each method forwards one lifecycle event to the stored presenter.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

internal class FragmentPresenterDelegate<T : Presenter.MvpView> constructor(
	private val fragmentPresenterDelegateCallback: FragmentPresenterDelegateCallback<T>,
	private val retainedFragmentTag: String
) {
	private lateinit var retainedFragment: PresenterRetainedFragment<T>

	fun onCreate(saveInstanceState: Bundle?) {
		// First creation: build a presenter and attach a new retained fragment to hold it.
		if (saveInstanceState == null) {
			val presenter = fragmentPresenterDelegateCallback.createPresenter()
			retainedFragment = PresenterRetainedFragment()
			retainedFragment.restorePresenter(presenter)

			fragmentPresenterDelegateCallback.childFragmentManager
				.beginTransaction()
				.add(retainedFragment, retainedFragmentTag)
				.commit()
		} else {
			// On restore the tagged fragment must exist, or the cast throws.
			retainedFragment = fragmentPresenterDelegateCallback.childFragmentManager
				.findFragmentByTag(retainedFragmentTag) as PresenterRetainedFragment<T>
			// The retained fragment came back without a presenter, so a fresh one is created and
			// stored.
			if (!retainedFragment.isPresenterRestored) {
				val presenter = fragmentPresenterDelegateCallback.createPresenter()
				retainedFragment.restorePresenter(presenter)
			}
		}
	}

	fun onAttach(view: T, savedInstanceState: Bundle?) {
		// The presenter is told it is reattaching whenever there is saved state.
		retainedFragment.retainedPresenter.onAttachView(view, savedInstanceState != null)
	}

	fun getPresenter(): BasePresenter<T> = retainedFragment.retainedPresenter

	fun onDestroy() {
		// The presenter is destroyed before the holder's reference is cleared, because clearing
		// first would lose it.
		retainedFragment.retainedPresenter.onDestroy()
		retainedFragment.clearRetainedPresenter()
	}

	fun onDetachView() {
		retainedFragment.retainedPresenter.onDetachView()
	}

	fun onViewResumed(fromConfigChange: Boolean) {
		retainedFragment.retainedPresenter.onViewResumed(fromConfigChange)
	}

	fun onSaveInstanceState(outState: Bundle) {
		retainedFragment.retainedPresenter.onSaveInstanceState(outState)
	}

	fun onViewPaused() {
		retainedFragment.retainedPresenter.onViewPaused()
	}
}
