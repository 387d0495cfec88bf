/*
 * Stateless LocalAuthStep case held as a single shared object.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

object LocalAuthErrorLockout : LocalAuthStep()
