/*
 * Lists the reasons a flag can get its value; only RuleMatch and Error carry data, a rule id and
 * an error kind.
 */
package com.atlassian.mobilekit.module.featureflags

sealed class EvaluationReason {
    object Off : EvaluationReason()
    object Override : EvaluationReason()
    object Fallthrough : EvaluationReason()
    object TargetMatch : EvaluationReason()
    data class RuleMatch(val ruleId: String) : EvaluationReason()
    object PrerequisiteFailed : EvaluationReason()
    object Ineligible : EvaluationReason()
    data class Error(val kind: ErrorKind) : EvaluationReason()
}
