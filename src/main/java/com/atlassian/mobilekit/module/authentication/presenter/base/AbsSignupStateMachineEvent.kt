/*
 * Marker type for events that only the signup state machine handles.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

interface AbsSignupStateMachineEvent : AuthViewStateMachineEvent
