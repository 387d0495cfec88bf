/*
 * Base marker for every event fed to the auth view state machines.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

interface AuthViewStateMachineEvent : AbsViewStateMachineV2.Companion.StateMachineEvent
