/*
 * Converts EvaluationReason to and from the names the flag service uses, with a rule id and an
 * error kind as extra fields. asString, getRuleId and getErrorKind take a reason apart, and
 * evaluationReasonOf builds one back from those three strings. EvaluationReasonAdapter uses both
 * directions, so the constants below are the only format a stored reason has.
 */
package com.atlassian.mobilekit.module.featureflags.store

import com.atlassian.mobilekit.module.featureflags.ErrorKind
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * These strings are both the names on the wire and the stored names; renaming one makes reasons
 * stored earlier read back as Error(EVALUATION_REASON_NOT_FOUND).
 */
private const val OFF = "OFF"
private const val OVERRIDE = "OVERRIDE"
private const val FALLTHROUGH = "FALLTHROUGH"
private const val TARGET_MATCH = "TARGET_MATCH"
private const val RULE_MATCH = "RULE_MATCH"
private const val PREREQUISITE_FAILED = "PREREQUISITE_FAILED"
private const val INELIGIBLE = "INELIGIBLE"
private const val ERROR = "ERROR"

/**
 * The reason's name as the flag service writes it, e.g. "RULE_MATCH".
 */
internal fun EvaluationReason.asString(): String = when (this) {
    EvaluationReason.Off -> OFF
    EvaluationReason.Override -> OVERRIDE
    EvaluationReason.Fallthrough -> FALLTHROUGH
    EvaluationReason.TargetMatch -> TARGET_MATCH
    is EvaluationReason.RuleMatch -> RULE_MATCH
    EvaluationReason.PrerequisiteFailed -> PREREQUISITE_FAILED
    EvaluationReason.Ineligible -> INELIGIBLE
    is EvaluationReason.Error -> ERROR
}

/**
 * The id of the matched rule, for a rule match only.
 */
internal fun EvaluationReason.getRuleId(): String? = (this as? EvaluationReason.RuleMatch)?.ruleId

/**
 * The name of the error kind, for an error only.
 */
internal fun EvaluationReason.getErrorKind(): String? = (this as? EvaluationReason.Error)?.kind?.name

/**
 * A null or unknown reason gives Error(EVALUATION_REASON_NOT_FOUND), and RULE_MATCH with a null
 * ruleId gives RuleMatch(""). ERROR takes its kind by exact enum name; for example, ("ERROR",
 * "r1", "NOPE") gives Error(EXCEPTION), and the rule id is ignored.
 */
internal fun evaluationReasonOf(reason: String?, ruleId: String?, errorKind: String?): EvaluationReason =
    when (reason) {
        OFF -> EvaluationReason.Off
        OVERRIDE -> EvaluationReason.Override
        FALLTHROUGH -> EvaluationReason.Fallthrough
        TARGET_MATCH -> EvaluationReason.TargetMatch
        RULE_MATCH -> EvaluationReason.RuleMatch(ruleId.orEmpty())
        PREREQUISITE_FAILED -> EvaluationReason.PrerequisiteFailed
        INELIGIBLE -> EvaluationReason.Ineligible
        ERROR -> EvaluationReason.Error(
            ErrorKind.values().find { it.name == errorKind } ?: ErrorKind.EXCEPTION
        )
        else -> EvaluationReason.Error(ErrorKind.EVALUATION_REASON_NOT_FOUND)
    }

/**
 * The reason the flag service gave for a flag's value; an unknown reason becomes an error.
 */
internal fun FeatureFlagData.toEvaluationReason(): EvaluationReason = evaluationReasonOf(reason, ruleId, null)

/**
 * Writes a reason as {"reason": ..., "ruleId": ..., "errorKind": ...} and reads it back.
 */
internal class EvaluationReasonAdapter : JsonSerializer<EvaluationReason>, JsonDeserializer<EvaluationReason> {
    // ruleId and errorKind are written only when the reason has them, so an Off reason becomes
    // {"reason": "OFF"}.
    override fun serialize(src: EvaluationReason, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("reason", src.asString())
            src.getRuleId()?.let { addProperty("ruleId", it) }
            src.getErrorKind()?.let { addProperty("errorKind", it) }
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EvaluationReason {
        // Throws IllegalStateException if the stored element is not a JSON object.
        val jsonObject = json.asJsonObject
        // A missing key and a JSON null both give null, which evaluationReasonOf then handles as
        // shown above.
        fun field(name: String): String? = jsonObject.get(name)?.takeUnless { it.isJsonNull }?.asString
        return evaluationReasonOf(field("reason"), field("ruleId"), field("errorKind"))
    }
}
