package com.atlassian.mobilekit.scheduler

/**
 * Each identifier is both the unique work name and the key for its callback. Callbacks live only
 * in memory, so a job that fires in a new process runs no callback until the same identifier is
 * scheduled again.
 */
interface MobileKitScheduler {

    /**
     * Schedules a recurring job
     *
     * When scheduling the first run, use `initialDelay`. For example, scheduling for midnight first and every 24 hours afterward.
     *
     * @param identifier unique identifier for the job
     * @param interval recurring interval in milli-seconds
     * @param initialDelay in milli-seconds
     * @param constraints [JobConstraints] for the job
     * @param existingJobPolicy policy to handle the same job already in the queue
     * @param callback to be called when the job is run
     */
    fun scheduleRecurrent(
        identifier: String,
        interval: Long,
        initialDelay: Long? = null,
        constraints: JobConstraints? = null,
        existingJobPolicy: ExistingJobPolicy = ExistingJobPolicy.REPLACE,
        callback: () -> Unit
    )

    /**
     * Schedules a one-time job
     *
     * @param identifier unique identifier for the job
     * @param initialDelay in milli-seconds
     * @param constraints [JobConstraints] for the job
     * @param existingJobPolicy policy to handle the same job already in the queue
     * @param callback to be called when the job is run
     */
    fun schedule(
        identifier: String,
        initialDelay: Long?,
        constraints: JobConstraints?,
        existingJobPolicy: ExistingJobPolicy,
        callback: () -> Unit
    )

    /**
     * Cancel the scheduled job [identifier].
     */
    fun cancel(identifier: String)
}
