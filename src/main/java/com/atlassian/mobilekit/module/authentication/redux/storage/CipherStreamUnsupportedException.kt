/*
 * Narrower mapping error used when a broken picture URL field stops parsing.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

class CipherStreamUnsupportedException(message: String, cause: Throwable?) :
    AuthStateJsonMappingException(message, cause)
