package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

/**
 * What an event reports: the action's [name] done on its [subject], e.g. "clicked" on "button", with the subject's
 * optional [id].
 */
data class Action(val name: String, val subject: String, val id: String?)
