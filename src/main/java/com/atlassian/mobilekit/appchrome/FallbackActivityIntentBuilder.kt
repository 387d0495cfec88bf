package com.atlassian.mobilekit.appchrome

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivity

/**
 * Builds a fallback Activity intent.
 * This is used when the Activity has requested a Scope that could not be fulfilled prior to completing
 * its lifecycle
 */
class FallbackActivityIntentBuilder<T : Identifiable, R> : FallbackIntentBuilder<T, R> {
    /**
     * FallbackActivity gets the relaunch intent under "destIntent" and the request id under
     * "requestId", and these keys must match what it reads back.
     */
    override fun intentFor(sourceActivity: AppCompatActivity, savedInstanceState: Bundle?, scopeRequest: ScopeRequest<T, R>): Intent
        = Intent(sourceActivity, FallbackActivity::class.java)
            .putExtra("destIntent", DestinationIntentScrubber().makeIntentForRelaunch(sourceActivity, savedInstanceState))
            .putExtra("requestId", scopeRequest.requestId)
}
