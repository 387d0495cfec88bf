package com.atlassian.mobilekit.editor.hybrid.internal.promisehandlers

import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.core.internal.OnSelection
import com.atlassian.mobilekit.hybrid.core.PromiseHandler
import com.atlassian.mobilekit.hybrid.core.internal.Parser

internal class OnSelectionPromiseHandler(
    private val toolbarVM: EditorToolbarVM,
    private val parser: Parser
) : PromiseHandler() {

    /**
     * Arguments of the last onSelection call, kept so a restored editor can reapply the selection;
     * empty until the first one.
     */
    var latestPayload: String = ""

    override fun handlePromise(name: String, uuid: String, args: String): Boolean {
        // This is not a promise in and of itself but we use a promise to wrap the callback bridge so we can ack back
        // to the editor that the selection data from the editor has been processed
        if (name == "onSelection") {
                latestPayload = args
                // If args fail to parse into OnSelection, the toolbar selection state is left as
                // it was.
                parser.fromJson(args, OnSelection::class.java)?.let { onSelection ->
                    toolbarVM.updateSelectionState(onSelection)
                }
            // Resolved even when parsing yields null, so the editor always gets its
            // acknowledgement for an onSelection call.
            resolvePromise(uuid, "{}")
            return true
        }
        // False tells the caller that this handler did not take the name.
        return false
    }
}
