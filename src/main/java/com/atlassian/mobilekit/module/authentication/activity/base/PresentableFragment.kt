/*
 * Base fragment whose presenter lives in a retained child holder fragment, so it outlives
 * configuration changes. onCreate chooses among three paths: a new presenter, the held one after a
 * configuration change, or one rebuilt from saved state when the holder lost it. Two flags carry
 * that choice to onViewCreated and the first onResume. onDestroy ends the presenter only when the
 * activity is not changing configuration.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

abstract class PresentableFragment<V : Presenter.MvpView, T : Presenter<V>> : Fragment() {

	protected lateinit var presenter: T

	protected abstract val mvpView: V
	protected abstract fun createPresenter(savedInstanceState: Bundle?): T

	protected abstract val presenterHolderFragmentTag: String

	/**
	 * True only when onCreate reused a held presenter; cleared at the first onResume.
	 */
	private var fromConfigChange: Boolean = false
	/**
	 * True from onCreate until the first onResume, so the view attaches once per instance.
	 */
	private var isNewInstance: Boolean = false

	protected open fun onCreated(savedInstanceState: Bundle?) {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		isNewInstance = true
		fromConfigChange = false
		if (savedInstanceState == null) {
			presenter = createPresenter(null)
			holdPresenter(presenter)
		} else {
			val presenterHeld = getPresenterHeld()
			// The retained holder kept the presenter through a configuration change.
			if (presenterHeld != null) {
				fromConfigChange = true
				presenter = presenterHeld
			} else {
				// The holder exists but its presenter is gone, so one is rebuilt from the bundle
				// saved in onSaveInstanceState and stored back in the holder.
				presenter = createPresenter(savedInstanceState.getBundle(KEY_PRESENTER_BUNDLE))
				restorePresenter(presenter)
			}
		}

		checkNotNull(mvpView) { "PresentableFragment::onCreate() mvpView cannot be null" }
		onCreated(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Avoid injecting the same fragment twice
		// in case it is being recreated without changing the configuration.
		if (isNewInstance) {
			presenter.onAttachView(mvpView, fromConfigChange)
		}
	}

	override fun onResume() {
		super.onResume()
		presenter.onViewResumed(fromConfigChange)
		// Reset so that later resumes report false.
		fromConfigChange = false
		isNewInstance = false
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		val presenterState = Bundle()
		// The presenter writes into its own nested bundle, which onCreate reads back under the
		// same key.
		outState.putBundle(KEY_PRESENTER_BUNDLE, presenterState)
		presenter.onSaveInstanceState(presenterState)
	}

	override fun onPause() {
		super.onPause()
		presenter.onViewPaused()
	}

	override fun onDestroy() {
		super.onDestroy()

		presenter.onDetachView()
		val activity = activity
		// During a configuration change the held presenter is reused, so only a real teardown
		// destroys it.
		if (activity != null && !activity.isChangingConfigurations) {
			presenter.onDestroy()
		}
	}

	private fun holdPresenter(presenter: T) {
		val holderFragment = PresenterHolderRetainedFragment<T>()
		holderFragment.presenter = presenter
		childFragmentManager.beginTransaction().add(holderFragment, presenterHolderFragmentTag)
			.commitAllowingStateLoss()
	}

	private fun restorePresenter(presenter: T) {
		val holderFragment = childFragmentManager.findFragmentByTag(presenterHolderFragmentTag) as
			PresenterHolderRetainedFragment<T>
		holderFragment.presenter = presenter
	}

	private fun getPresenterHeld(): T? {
		// Throws if no holder is found under the tag.
		val holderFragment = childFragmentManager.findFragmentByTag(presenterHolderFragmentTag) as
			PresenterHolderRetainedFragment<T>
		return holderFragment.presenter
	}

	companion object {
		private const val KEY_PRESENTER_BUNDLE = "KEY_PRESENTER_BUNDLE"
	}

	class PresenterHolderRetainedFragment<T : Presenter<*>> : Fragment() {
		init {
			// A retained instance survives configuration changes, and its presenter field survives
			// with it.
			retainInstance = true
		}

		internal var presenter: T? = null
	}
}
