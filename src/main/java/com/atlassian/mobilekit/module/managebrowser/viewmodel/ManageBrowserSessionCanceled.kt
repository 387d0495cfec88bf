/*
 * A single shared ManageBrowserSessionStep that carries no data of its own.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

internal object ManageBrowserSessionCanceled : ManageBrowserSessionStep()
