/*
 * Stateless LocalAuthStep case; being an object, every reference is identical.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

object LocalAuthCanceled : LocalAuthStep()
