/*
 * Declares only a private tag string for registration delegate logging.
 */
@file:JvmName("RegistrationServiceDelegateKt")

package com.atlassian.android.confluence.core.push

private const val TAG = "RegistrationServiceDelegate"
