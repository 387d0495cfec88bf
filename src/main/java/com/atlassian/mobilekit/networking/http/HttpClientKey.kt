/*
 * Selects a stored HTTP client configuration: an atomic key wraps one string id, while a composite
 * key groups other keys and has no id of its own.
 */
package com.atlassian.mobilekit.networking.http

sealed class HttpClientKey private constructor(val value: String?) {
    open class AtomicKey(value: String) : HttpClientKey(value) {
        init {
            // Composite ids are joined with '&', so an id containing '&' would split apart.
            require(!value.contains('&')) { "CustomKey cannot contain & characters" }
        }
    }

    class CompositeKey protected constructor() : HttpClientKey(null) {
        internal lateinit var listOfKeys: List<HttpClientKey>
    }

    object DefaultKey : AtomicKey("com.atlassian.mobilekit.networking.http.default")
    object PerformanceMonitoringKey : AtomicKey("com.atlassian.mobilekit.networking.http.performanceMonitoring")
}
