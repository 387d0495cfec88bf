/*
 * IOException wrapper that lets a NoSuchElementException leave an interceptor as an I/O failure.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import java.io.IOException

class ChainFailedWithNoSuchElementException(throwable: Throwable) : IOException(throwable)
