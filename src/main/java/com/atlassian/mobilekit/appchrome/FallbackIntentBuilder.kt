package com.atlassian.mobilekit.appchrome

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base type for building the intent to figure out which Activity to launch in a fallback scenario
 */
interface FallbackIntentBuilder<T: Identifiable, R> {
    /**
     * Returns the intent to launch instead when scopeRequest cannot be fulfilled in time.
     */
    fun intentFor(sourceActivity: AppCompatActivity, savedInstanceState: Bundle?, scopeRequest: ScopeRequest<T, R>): Intent
}
