/*
 * Carries an error category and an optional message as a throwable.
 */
package com.atlassian.mobilekit.module.engagekit.data

class EngageKitDataError(val errorType: EngageKitDataErrorType = EngageKitDataErrorType.UnknownError, message: String? = null) : Throwable(message)
