/*
 * Action service failure whose optional message and cause go straight to Exception.
 */
package com.atlassian.mobilekit.module.actions.service

class ActionServiceException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(
    message,
    cause
)
