/*
 * Declares a single start entry point for a unit of work.
 */
package com.atlassian.mobilekit.appupdateprompt

interface UseCase {

    fun start()
}
