package com.atlassian.mobilekit.appchrome

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

/**
 * An Activity that runs inside the scope that [scopeResolver] resolves. The scope is resolved in
 * onCreate, before the superclass runs: [onScopeAvailable] gets its environment, and when the
 * scope cannot be had in time the Activity finishes in favour of the fallback Activity.
 */
abstract class ScopedActivity<T : Identifiable, R> : AppCompatActivity(), ScopedActivityListener<T, R> {

    abstract val scopeResolver: ScopeResolver<Root, Any, T, R>

    private val delegate: ScopedActivityDelegate<T> by lazy(LazyThreadSafetyMode.NONE) {
        ScopedActivityDelegateImpl(this, scopeResolver, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.onCreate(savedInstanceState)
        super.onCreate(delegate.scopedSavedInstanceState())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        delegate.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    @Suppress("PrematureCallToSuper")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        delegate.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        delegate.onDestroy()
        super.onDestroy()
    }

    override fun getSupportFragmentManager(): FragmentManager =
        delegate.getSupportFragmentManager(super.getSupportFragmentManager())
}
