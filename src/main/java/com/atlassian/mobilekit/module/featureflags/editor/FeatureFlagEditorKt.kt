/*
 * Converts evaluation reasons into short labels and longer explanations for display. Both
 * conversions are exhaustive when expressions over the reasons. Error and RuleMatch are matched
 * with is because they carry data, and the rest are matched by equality with single objects. The
 * descriptions of Error and RuleMatch add the error kind or the rule id taken from the same
 * extension functions the analytics code uses.
 */
package com.atlassian.mobilekit.module.featureflags.editor

import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.store.getErrorKind
import com.atlassian.mobilekit.module.featureflags.store.getRuleId

fun EvaluationReason.toDisplayableString(): String {
    return when (this) {
        EvaluationReason.Fallthrough -> "Fallthrough"
        EvaluationReason.TargetMatch -> "TargetMatch"
        EvaluationReason.Off -> "Off"
        EvaluationReason.Override -> "Override"
        EvaluationReason.PrerequisiteFailed -> "PrerequisiteFailed"
        EvaluationReason.Ineligible -> "Ineligible"
        is EvaluationReason.Error -> "Error"
        is EvaluationReason.RuleMatch -> "RuleMatch"
    }
}

fun EvaluationReason.toDescriptionString(): String {
    return when (this) {
        EvaluationReason.Fallthrough ->
            "The flag is on, but the user did not match any targets or rules, " +
                "so it returned the value that appears on the dashboard under \"Default rule.\""
        EvaluationReason.TargetMatch ->
            "The user key was specifically targeted for this flag, in the \"Target individual users\" section."
        EvaluationReason.Off -> "The flag is off and therefore returned its configured off value."
        EvaluationReason.Override -> "The flag is locally overwritten."
        EvaluationReason.PrerequisiteFailed ->
            "The flag had at least one prerequisite flag that either was off " +
                "or did not return the desired variation; therefore, the flag returned its \"off\" value."
        // Unlike the other reasons, Ineligible has no longer explanation, so its description is
        // the same as its label.
        EvaluationReason.Ineligible -> "Ineligible"
        is EvaluationReason.Error ->
            "The flag could not be evaluated, so the default value was returned. Error kind: ${this.getErrorKind()}"
        is EvaluationReason.RuleMatch -> "The user matched one of the flag's rules. Rule id: ${this.getRuleId()}"
    }
}
