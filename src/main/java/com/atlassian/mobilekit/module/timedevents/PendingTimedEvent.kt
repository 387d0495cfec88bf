/*
 * Marks the start of a timed measurement by reading the elapsed-realtime clock, and crosses Parcel
 * boundaries as that single long. Calling stop reads the clock again and returns a TimedEvent
 * carrying the start, the difference as its duration, an empty name and no properties.
 */
package com.atlassian.mobilekit.module.timedevents

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

class PendingTimedEvent internal constructor(private val startTime: Long) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readLong())
    internal constructor() : this(SystemClock.elapsedRealtime())

    /**
     * Each call measures from the same start: a start of 1000 and a stop at 1750 give a duration
     * of 750.
     */
    fun stop(): TimedEvent = TimedEvent("", startTime, SystemClock.elapsedRealtime() - startTime, emptyMap())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only startTime is written, so the Parcel constructor reads back exactly one long.
        parcel.writeLong(startTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingTimedEvent) return false
        return startTime == other.startTime
    }

    override fun hashCode(): Int {
        return startTime.hashCode()
    }

    override fun toString(): String {
        return "PendingTimedEvent(startTime=$startTime)"
    }

    companion object CREATOR : Parcelable.Creator<PendingTimedEvent> {
        override fun createFromParcel(parcel: Parcel): PendingTimedEvent {
            return PendingTimedEvent(parcel)
        }

        override fun newArray(size: Int): Array<PendingTimedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
