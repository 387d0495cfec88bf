/*
 * Sealed root of step states, so when-expressions over it are exhaustive.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

sealed class LocalAuthStep
