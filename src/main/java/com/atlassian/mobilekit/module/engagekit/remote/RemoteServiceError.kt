package com.atlassian.mobilekit.module.engagekit.remote

/**
 * Thrown when remote message content is of a kind this module rejects.
 */
class RemoteServiceError(val type: RemoteServiceErrorType) : Exception(type.name)
