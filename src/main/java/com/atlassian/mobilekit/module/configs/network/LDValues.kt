package com.atlassian.mobilekit.module.configs.network

/**
 * The flag values of the last fetch, by flag key.
 */
typealias LDValues = Map<String, Any>
