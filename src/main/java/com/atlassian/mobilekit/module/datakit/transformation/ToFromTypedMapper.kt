/*
 * Joins the to-bytes and from-bytes contracts so one mapper converts both ways.
 */
package com.atlassian.mobilekit.module.datakit.transformation

interface ToFromTypedMapper : ToBytesTypedMapper, FromBytesTypedMapper
