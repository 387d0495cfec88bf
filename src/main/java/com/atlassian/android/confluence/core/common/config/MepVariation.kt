/*
 * Three variations, each with a string value; only TREATMENT counts as treatment.
 */
package com.atlassian.android.confluence.core.common.config

enum class MepVariation(val value: String) {
    TREATMENT("treatment"),

    NOT_ENROLLED("not-enrolled"),

    CONTROL("control")
    ;
}

fun MepVariation.isTreatment() = this == MepVariation.TREATMENT
