/*
 * Commands a list screen can send. The only one asks for a retry.
 */
package com.atlassian.android.confluence.core.common.arch.viewmodel.list

import com.atlassian.android.confluence.core.common.arch.viewmodel.ViewCommand

sealed class ListViewCommand : ViewCommand {
    object RequestRetry : ListViewCommand()
}
