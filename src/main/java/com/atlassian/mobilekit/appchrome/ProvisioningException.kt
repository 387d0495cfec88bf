package com.atlassian.mobilekit.appchrome

/** Thrown when a required provision in not present. */
class ProvisioningException: Exception()
