package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Requests a step version update and emits the received version, or -1 if none arrives within 5 seconds.
 */
private class StepVersionCollector(
    private val view: FullEditorView,
) : suspend (FlowCollector<Int>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>) {
        // The request goes out before waiting, so the reply can land on the channel.
        view.requestStepVersionUpdate()
        // If nothing arrives within 5000 ms, step is null, -1 is emitted and an error is logged.
        val step = withTimeoutOrNull(5000L) {
            view.stepVersionChannel.receive()
        }

        collector.emit(step ?: (-1).also {
            Sawyer.safe.e("FullEditorView", "Step version request timed out")
        })
    }
}
