package com.atlassian.android.confluence.mobius

import com.spotify.mobius.runners.WorkRunner
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A [WorkRunner] that runs each posted [Runnable] in a coroutine launched from [parentScope]. [dispose] cancels all of them.
 */
class CoroutineWorkRunner(private val parentScope: CoroutineScope) : WorkRunner {
  // Own job for the launched coroutines, so dispose cancels only the work posted here
  private val job: CompletableJob = Job()

  override fun post(runnable: Runnable) {
    // Passing job replaces the scope's own Job, so these coroutines are children of job alone and
    // only dispose cancels them.
    parentScope.launch(job) {
      runnable.run()
    }
  }

  override fun dispose() {
    job.cancel()
  }
}
