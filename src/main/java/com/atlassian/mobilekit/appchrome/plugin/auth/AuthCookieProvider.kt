/*
 * Declares an empty interface that implementers need not satisfy with any member.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

interface AuthCookieProvider
