/*
 * Declares a single contract whose implementers expose one parameterless start() call returning
 * nothing.
 */
package com.atlassian.mobilekit.module.engagekit.data

interface UseCase {
    fun start()
}
