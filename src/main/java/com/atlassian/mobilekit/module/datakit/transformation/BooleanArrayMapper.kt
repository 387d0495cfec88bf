package com.atlassian.mobilekit.module.datakit.transformation

/**
 * One byte an element, 1 for true and 0 for false.
 */
class BooleanArrayMapper :
    TypedMapperTemplate<BooleanArray>(
        { array -> ByteArray(array.size) { index -> array[index].toByte() } },
        { bytes -> BooleanArray(bytes.size) { index -> bytes[index] == 1.toByte() } }
    )
