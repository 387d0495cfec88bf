/*
 * Maps byte arrays to themselves, since both lambdas return their input.
 */
package com.atlassian.mobilekit.module.datakit.transformation

class ByteArrayMapper : TypedMapperTemplate<ByteArray>({ it }, { it })
