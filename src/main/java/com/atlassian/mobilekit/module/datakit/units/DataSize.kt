/*
 * Binary data-size units. Number extensions convert a value to a byte count, and DataSize reports
 * that count as bytes, whole KiB or whole MiB.
 */
package com.atlassian.mobilekit.module.datakit.units

private const val BYTES_IN_KIB = 1024L
private const val BYTES_IN_MIB = 1024L * BYTES_IN_KIB

/**
 * An amount of data, e.g. 10.MiB.toBytes is 10,485,760.
 */
class DataSize(private val byteCount: Long) {

    val toBytes: Long
        get() = byteCount

    /**
     * Integer division truncates: 1,535 bytes is 1 KiB.
     */
    val toKiB: Long
        get() = byteCount / BYTES_IN_KIB

    val toMiB: Long
        get() = byteCount / BYTES_IN_MIB

    /**
     * Sizes are equal when their byte counts are equal, however they were built: 1.KiB equals
     * 1024.bytes.
     */
    override fun equals(other: Any?): Boolean = other is DataSize && other.byteCount == byteCount

    override fun hashCode(): Int = byteCount.hashCode()

    override fun toString(): String = "$byteCount B"
}

/**
 * toLong truncates fractions, so 1.9.bytes is 1 byte and 1.5.KiB is 1,024 bytes.
 */
val Number.bytes: DataSize
    get() = DataSize(toLong())

val Number.KiB: DataSize
    get() = DataSize(toLong() * BYTES_IN_KIB)

val Number.MiB: DataSize
    get() = DataSize(toLong() * BYTES_IN_MIB)
