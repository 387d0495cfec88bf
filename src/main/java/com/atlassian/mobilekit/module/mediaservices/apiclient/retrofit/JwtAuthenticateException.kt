/*
 * An IOException with no message or cause, caught wherever IOException is.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import java.io.IOException

class JwtAuthenticateException : IOException()
