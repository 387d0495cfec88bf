/*
 * Defines a plain exception type that carries no message or cause.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

/**
 * Callers can only tell this failure apart by its type.
 */
public class CookieNotAvailableException : Exception()
