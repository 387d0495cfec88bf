package com.atlassian.mobilekit.appchrome

/**
 * The environment of the root scope, which every ScopeContainer opens first and every resolver
 * chain starts from.
 */
object Root : DefaultIdentifiable
