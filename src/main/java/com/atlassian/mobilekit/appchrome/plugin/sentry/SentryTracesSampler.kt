/*
 * Returns the same stored rate for every sampling decision and ignores the context. The rate stays
 * null until setRate is called.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import io.sentry.SamplingContext
import io.sentry.SentryOptions

class SentryTracesSampler : SentryOptions.TracesSamplerCallback {
    private var rate: Double? = null

    internal fun setRate(rate: Double?) {
        this.rate = rate
    }

    override fun sample(samplingContext: SamplingContext): Double? {
        return rate
    }
}
