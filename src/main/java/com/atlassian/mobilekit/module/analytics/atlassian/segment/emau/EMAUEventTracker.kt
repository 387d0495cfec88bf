/*
 * Runs a state machine, one per EMAUKey, that fires an EMAU event through the callback after the
 * app has been in the foreground long enough, and then fires it again on a repeating timer.
 * Lifecycle callbacks, startTracking and stopTracking each become an action passed to next, which
 * picks a transition from the current state. Each transition sets the state under the lock and
 * then resets or stops the EventTimer. When the timer fires, the time is saved to the store, the
 * event is triggered with a snapshot of the properties, and ContinueTracking re-arms the timer.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.EMAUEventCallback
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.EMAUEventTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.TimerCallBack
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max

/**
 * Class that manages the state machine for tracking
 */
internal class EMAUEventTracker(
    val uniqueID: EMAUKey,
    private val eventTimer: EventTimer,
    private val emauEventCallback: EMAUEventCallback,
    private val backGroundHelper: BackGroundHelper,
    private val store: EMAUEventTrackerStore,
    private val timeProvider: () -> Long,
) : AppLifeCycle {

    /**
     * Guards trackerState. It must be reentrant because next holds it while the transition helpers
     * lock it again on the same thread.
     */
    private val lock: Lock = ReentrantLock()
    /**
     * Starts Idle, and only startTracking's actions lead out of Idle, so lifecycle callbacks
     * change nothing until tracking is started.
     */
    private var trackerState: EMAUTrackerState = EMAUTrackerState.Idle

    /**
     * Properties that  is submitted with the [startTracking] request
     */
    private val properties = mutableMapOf<String, Any?>()

    init {
        // Registration is posted to the main looper and holds this tracker weakly, so callbacks
        // may begin only after construction returns, and the observer removes itself once this
        // tracker is collected.
        backGroundHelper.register(this)
    }

    /**
     * Replaces the whole map, so keys from an earlier startTracking call are dropped. It locks the
     * map itself, not lock, so the timer thread can take a snapshot without entering the state
     * machine.
     */
    private fun setProperties(properties: Map<String, Any?>) {
        synchronized(this.properties) {
            this.properties.clear()
            this.properties.putAll(properties)
        }
    }

    /**
     * Returns a copy, so the callback's map is not changed by a later setProperties.
     */
    private fun getProperties(): Map<String, Any?> = synchronized(this.properties) {
        properties.toMap()
    }

    /**
     * Signals that the app has transitioned into foreground
     */
    override fun onEnterForeGround() {
        Sawyer.safe.d("EMAUEventTracker", "App is foregrounded")
        next(EMAUTrackerAction.AppActive)
    }

    /**
     * Signals that the app has transitioned into background
     */
    override fun onEnterBackGround() {
        Sawyer.safe.d("EMAUEventTracker", "App is backgrounded")
        next(EMAUTrackerAction.AppBackgrounded)
    }

    /**
     * Central switching point for moving across states.
     * Consumes [EMAUTrackerAction]
     */
    private fun next(trackerAction: EMAUTrackerAction) {
        // Any action with no case for the current state is ignored. For example, InitiateTracking
        // in ViewForAWhile does not restart the timer, though startTracking has already replaced
        // the properties.
        lock.withLock {
            trackerState.log()
            trackerAction.log()

            when (trackerState) {
                EMAUTrackerState.Idle -> {
                    when (trackerAction) {
                        EMAUTrackerAction.TrackInBackGround -> trackInBackground()
                        EMAUTrackerAction.InitiateTracking -> initiateTracking()
                        else -> Unit // ignore
                    }
                }
                // Waiting for the first fire after tracking began or resumed.
                EMAUTrackerState.ViewForAWhile -> {
                    when (trackerAction) {
                        EMAUTrackerAction.ReceivedStop -> becomeIdle()
                        EMAUTrackerAction.AppBackgrounded -> trackInBackground()
                        EMAUTrackerAction.ContinueTracking -> continueTracking()
                        else -> Unit // ignore
                    }
                }
                // Only AppActive resumes tracking, and it goes through initiateTracking, so the
                // delay is recomputed from the stored fire time.
                EMAUTrackerState.WaitForAppActive -> {
                    when (trackerAction) {
                        EMAUTrackerAction.ReceivedStop -> becomeIdle()
                        EMAUTrackerAction.AppActive -> initiateTracking()
                        else -> Unit // ignore
                    }
                }
                // Reached after each fire; it reacts like ViewForAWhile and re-arms the timer on
                // ContinueTracking.
                EMAUTrackerState.RepeatCycle -> {
                    when (trackerAction) {
                        EMAUTrackerAction.ContinueTracking -> continueTracking()
                        EMAUTrackerAction.ReceivedStop -> becomeIdle()
                        EMAUTrackerAction.AppBackgrounded -> trackInBackground()
                        else -> Unit // ignore
                    }
                }
            }
        }
    }

    /**
     * Start Tracking on this [EMAUEventTracker] instance
     */
    fun startTracking(properties: Map<String, Any?>) {
        // set properties
        setProperties(properties)

        // True in STARTED or RESUMED, the same states in which the helper's onStart reports
        // foreground.
        if (backGroundHelper.isAppForeGround()) {
            Sawyer.safe.d("EMAUEventTracker", "App is foreground. Setting the Action to InitiateTracking")
            // App is in foreground
            next(EMAUTrackerAction.InitiateTracking)
        } else {
            Sawyer.safe.d("EMAUEventTracker", "App is not in foreground. Setting the Action to TrackInBackGround")
            // App is in background
            next(EMAUTrackerAction.TrackInBackGround)
        }
    }

    /**
     * Stop Tracking on this [EMAUEventTracker]
     */
    fun stopTracking() {
        Sawyer.safe.d("EMAUEventTracker", "Setting the Action to ReceivedStop")

        next(EMAUTrackerAction.ReceivedStop)
    }

    /**
     * Uses the full interval, because a fire has just been recorded.
     */
    private fun continueTracking() {
        lock.withLock {
            trackerState = EMAUTrackerState.RepeatCycle
        }

        eventTimer.reset(
            timeIntervalForAlgo,
            object : TimerCallBack {
                override fun timeUp() {
                    recordAndContinueTracking()
                }
            },
        )
    }

    /**
     * Called on the first start in the foreground and on each return to the foreground while
     * waiting.
     */
    private fun initiateTracking() {
        lock.withLock {
            trackerState = EMAUTrackerState.ViewForAWhile
        }

        // check the last emau event fired time
        max(timeRemainingForNextEMAUEvent(), 2L).also {
            // max(..., 2L) turns the -1 result for "never fired" and any overdue negative result
            // into a 2 delay, so an overdue event fires almost at once rather than being skipped.
            eventTimer.reset(it, object : TimerCallBack {
                override fun timeUp() {
                    recordAndContinueTracking()
                }
            })
        }
    }

    /**
     * Runs from the timer callback, outside lock. The timestamp is saved before triggering, so a
     * restart during the callback sees it. If a stop or background action came first,
     * ContinueTracking is ignored in Idle or WaitForAppActive and the timer stays stopped.
     */
    private fun recordAndContinueTracking() {
        // save the time of the event
        recordEMAUEventTimeStamp()

        // Go fire EMAU Event
        emauEventCallback.triggerEMAUEvent(uniqueID, getProperties())

        // continue tracking
        next(EMAUTrackerAction.ContinueTracking)
    }

    /**
     * Stopping the timer drops any pending fire. The stored timestamp keeps the next wait short
     * after a return to the foreground.
     */
    private fun trackInBackground() {
        lock.withLock {
            trackerState = EMAUTrackerState.WaitForAppActive
        }
        eventTimer.stop()
    }

    /**
     * The timer is stopped after the state changes, so a late timeUp finds Idle and does not
     * re-arm.
     */
    private fun becomeIdle() {
        lock.withLock {
            trackerState = EMAUTrackerState.Idle
        }
        Sawyer.safe.d("EMAUEventTracker", "Setting the Tracker state to Idle and stopping timer")

        eventTimer.stop()
    }

    private fun recordEMAUEventTimeStamp() {
        // This key must match the one read in timeRemainingForNextEMAUEvent, or every start would
        // count as never fired.
        uniqueID.uniqueKey().plus("-lastFiredTime").also {
            store.saveLastEMAUTrackingTime(it, timeProvider())
        }
    }

    /**
     * Gives the delay until an interval has passed since the last stored fire. Example: stored
     * 1,000,000 and now 2,800,000 give (-1,800,000 / 1000) + 3600 = 1800.
     */
    private fun timeRemainingForNextEMAUEvent(): Long {
        val lastEMAUTime = uniqueID.uniqueKey().plus("-lastFiredTime")
            .let { store.getLastEMAUTrackingTime(it) }

        // -1 is taken to mean that no fire time has been saved for this key.
        return if (lastEMAUTime != -1L) {
            val currentTime = timeProvider()
            ((lastEMAUTime - currentTime) / 1_000) + timeIntervalForEMAUEvent
        } else {
            -1L
        }
    }

    /**
     * State machine states
     */
    sealed class EMAUTrackerState {
        object Idle : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d("EMAUEventTracker", "Tracker state is IDLE")
            }
        }

        object WaitForAppActive : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d("EMAUEventTracker", "Tracker state is WAIT_FOR_APP_ACTIVE")
            }
        }

        object ViewForAWhile : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d("EMAUEventTracker", "Tracker state is VIEW_FOR_A_WHILE")
            }
        }

        object RepeatCycle : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d("EMAUEventTracker", "Tracker state is REPEAT_CYCLE")
            }
        }

        /**
         * Called for the current state at the start of every next call.
         */
        abstract fun log()
    }

    /**
     * State machine actions
     */
    private sealed class EMAUTrackerAction {
        object TrackInBackGround : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d("EMAUEventTracker", "Tracker action is TrackInBackGround")
            }
        }

        object InitiateTracking : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d("EMAUEventTracker", "Tracker action is InitiateTracking")
            }
        }

        object ContinueTracking : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d("EMAUEventTracker", "Tracker action is ContinueTracking")
            }
        }

        object ReceivedStop : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d("EMAUEventTracker", "Tracker action is ReceivedStop")
            }
        }

        object AppBackgrounded : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d("EMAUEventTracker", "Tracker action is AppBackgrounded")
            }
        }

        object AppActive : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d("EMAUEventTracker", "Tracker action is AppActive")
            }
        }

        /**
         * Called for each incoming action, right after the state is logged.
         */
        abstract fun log()
    }
}

/**
 * Length of the window after a fire, used to work out the first delay when tracking starts or
 * resumes.
 */
private const val timeIntervalForEMAUEvent = 60 * 60L
/**
 * Delay between repeated fires once the cycle is running.
 */
private const val timeIntervalForAlgo = 60 * 60L
