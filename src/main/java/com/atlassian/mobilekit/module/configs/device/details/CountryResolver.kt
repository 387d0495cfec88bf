/*
 * Works out a country code for the device once per instance, trying three sources in turn: the
 * newest last-known location turned into an address by reverse geocoding, then the telephony
 * network country, then the default locale. getCountryByLazy reads a lazy property, so the first
 * caller runs the whole chain and every later caller gets the cached answer, null included. Errors
 * from location, geocoding and telephony lookups are logged and treated as "no answer", so the
 * chain moves on to the next source.
 */
package com.atlassian.mobilekit.module.configs.device.details

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.telephony.TelephonyManager
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.IOException
import java.util.Locale

internal class CountryResolver(private var appContext: Context) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers still run getCountry only
     * once.
     */
    private val countryLazy by lazy {
        getCountry()
    }

    // Location first, then the network, then the default locale; each source is queried only once
    private fun getCountry(): String? {
        val countryFromLocation = getCountryFromLocation()
        if (!countryFromLocation.isNullOrEmpty()) return countryFromLocation
        val countryFromNetwork = getCountryFromNetwork()
        if (!countryFromNetwork.isNullOrEmpty()) return countryFromNetwork
        val countryFromLocale = getCountryFromLocale()
        // Locale.getDefault().country can be an empty string when the locale has no region, and in
        // that case the result is null.
        if (countryFromLocale.isNotEmpty()) return countryFromLocale
        return null
    }

    private fun getGeocoder(): Geocoder {
        // Addresses are asked for in English, and only their countryCode is read.
        return Geocoder(appContext, Locale.ENGLISH)
    }

    /**
     * Only IOException is caught here and turned into null; any other exception from
     * getFromLocation reaches the caller.
     */
    private fun getAddresses(geocoder: Geocoder, latitude: Double, longitude: Double, maxResults: Int): List<Address>? {
        return try {
            geocoder.getFromLocation(latitude, longitude, maxResults)
        } catch (e: IOException) {
            Sawyer.safe.e("CountryResolver", "Exception while querying for addresses", e.message)
            null
        }
    }

    /**
     * The permission check is skipped here. Without location permission, getLastKnownLocation
     * throws, and the catch below turns that provider's result into null.
     */
    @SuppressLint("MissingPermission")
    private fun getMostRecentLocation(): Location? {
        var result: Location? = null
        (appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let { locationManager ->
            locationManager.getProviders(true)?.let { providers ->
                providers.mapNotNull { provider ->
                    try {
                        locationManager.getLastKnownLocation(provider)
                    } catch (e: Exception) {
                        Sawyer.safe.e("CountryResolver", "Exception while querying for last known location", e.message)
                        null
                    }
                }.reduceOrNull { l1, l2 ->
                    if (l2.time > l1.time) {
                        l2
                    } else {
                        l1
                    }
                }?.let {
                    result = it
                }
            }
        }
        return result
    }

    private fun getCountryFromLocation(): String? {
        var result: String? = null
        getMostRecentLocation()?.let { mostRecentLocation ->
            if (Geocoder.isPresent()) {
                // Asks for at most one address and takes the first one that has a non-null
                // countryCode.
                getAddresses(getGeocoder(), mostRecentLocation.latitude, mostRecentLocation.longitude, 1)?.let { addresses ->
                    addresses.find { address -> address.countryCode != null }?.let { address ->
                        result = address.countryCode
                    }
                }
            }
        }
        return result
    }

    private fun getCountryFromNetwork(): String? {
        var subscription: String? = null
        try {
            val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // A CDMA phone type gives null here, so the chain falls through to the locale. Other
            // types uppercase the ISO code, so "de" becomes "DE". A missing TelephonyManager also
            // gives null.
            subscription = when (telephonyManager?.phoneType) {
                TelephonyManager.PHONE_TYPE_CDMA -> null
                else -> telephonyManager?.run { networkCountryIso?.uppercase(Locale.US) }
            }
        } catch (e: Exception) {
            Sawyer.safe.e("CountryResolver", "Failed to fetch the Country from network", e.message)
        }
        return subscription
    }

    private fun getCountryFromLocale(): String {
        return Locale.getDefault().country
    }

    /**
     * This is the only public entry point; see the note on countryLazy for how results are cached.
     */
    fun getCountryByLazy(): String? {
        return countryLazy
    }
}
