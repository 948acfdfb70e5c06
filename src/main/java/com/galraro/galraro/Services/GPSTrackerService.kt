/*
 * Looks up the device position through the Android LocationManager and saves latitude and
 * longitude as strings in a private SharedPreferences file. Construction calls getLocation at
 * once, so mContext must be usable when the object is built. getLocation prefers a cached GPS fix
 * over a network fix and puts in a 0,0 location when permissions, providers or the lookup fail.
 * Each enabled provider is also registered to call this object back; onLocationChanged repeats the
 * lookup, then stopUsingGPS removes the registration.
 */
package com.galraro.galraro.Services

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.galraro.MyApplication

@SuppressLint("CommitPrefEdits")
@Instrumented
class GPSTrackerService(private val mContext: Context) : Service(), LocationListener {

    // flag for GPS status
    private var isGPSEnabled = false

    // flag for network status
    private var isNetworkEnabled = false

    // flag for whether a location can be obtained
    private var canGetLocation = false

    /**
     * Fix chosen by getLocation; once getLocation finishes it is never null, because every failing
     * path stores a 0,0 Location here.
     */
    private var location: Location? = null // location
    /**
     * Copied from location at the end of getLocation and refreshed by getLatitude; it is 0.0 until
     * then.
     */
    internal var latitude: Double = 0.0 // latitude
        private set
    internal var longitude: Double = 0.0 // longitude
        private set

    // Declaring a Location Manager
    private var locationManager: LocationManager? = null

    /**
     * Property initializers run before the init block, so sharedPreferences and editor exist when
     * the constructor's getLocation call writes to them.
     */
    private var sharedPreferences: SharedPreferences = mContext.getSharedPreferences("credentialmarybrownsProduction", MODE_PRIVATE)
    private var editor: SharedPreferences.Editor = sharedPreferences.edit()

    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        try {
            locationManager = mContext
                .getSystemService(LOCATION_SERVICE) as LocationManager

            // getting GPS status
            isGPSEnabled = locationManager!!
                .isProviderEnabled(LocationManager.GPS_PROVIDER)

            // getting network status
            isNetworkEnabled = locationManager!!
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // The default is used only when both fine and coarse permissions are denied; either
            // one alone lets the provider path run. The check uses the application context, not
            // mContext.
            if (ContextCompat.checkSelfPermission(MyApplication.getAppContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MyApplication.getAppContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
                // Default 0,0 location with an empty provider name; the code below still saves it
                // to preferences as "0.0".
                location = Location("")
                location!!.latitude = "0".toDouble()
                location?.longitude = "0".toDouble()
                LogInstrumentation.i("QSR", "GPS TRACKER Location ACCESS_FINE_LOCATION PERMISSION_NOT_GRANTED Save Default Location LAT LONG")
            }else
                if (!isGPSEnabled && !isNetworkEnabled) {

                    location = Location("")
                    location!!.latitude = "0".toDouble()
                    location?.longitude = "0".toDouble()
                    LogInstrumentation.i("QSR", "GPS TRACKER Location (!isGPSEnabled && !isNetworkEnabled) Save Default Location LAT LONG")
                } else {
                    // Set only here; it stays false when permission or providers are missing, and
                    // no code sets it back to false.
                    this.canGetLocation = true
                    // First get location from Network Provider
                    if (isNetworkEnabled) {
                        // Asks for updates no more often than every 300000 ms and 100 metres, with
                        // this object as the listener.
                        locationManager!!.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES.toLong(),
                            MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                            this
                        )
                        if (locationManager != null) {
                            // Null when the network provider has no cached fix; the GPS branch or
                            // the null fallback below then takes over.
                            location = locationManager!!
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            // These locals shadow the latitude and longitude properties and only
                            // feed the log line.
                            val latitude = location?.latitude
                            val longitude = location?.longitude
                            LogInstrumentation.i("QSR", "GPS TRACKER isNetworkEnabled Location is  LAT = $latitude LONG = $longitude ")
                        }
                    }
                    // if GPS Enabled get lat/long using GPS Services
                    if (isGPSEnabled) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES.toLong(),
                            MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                            this
                        )
                        if (locationManager != null) {
                            // A cached GPS fix replaces the network one, and the elvis keeps the
                            // network fix when GPS has none. For example, a network fix plus a
                            // null GPS result keeps the network fix.
                            location = locationManager!!
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: location
                            val latitude = location?.latitude
                            val longitude = location?.longitude
                            LogInstrumentation.i("QSR", "GPS TRACKER isGPSEnabled Location is  LAT = $latitude LONG = $longitude ")
                        }
                    }
                }
        }catch (e: Exception){
            // Any exception from the system service or provider calls ends in the same 0,0
            // default. Registrations made before the throw stay in place.
            location = Location("")
            location!!.latitude = "0".toDouble()
            location?.longitude = "0".toDouble()
            LogInstrumentation.i("QSR", "GPS TRACKER Location Exception Save Default Location LAT LONG")
        }
     if (location == null){

            // Reached when neither provider had a cached fix. Unlike the other defaults, this one
            // carries the GPS provider name.
            location = Location(LocationManager.GPS_PROVIDER)
            location!!.latitude = "0".toDouble()
            location?.longitude = "0".toDouble()
            latitude = location!!.latitude
            longitude = location!!.longitude
            // Saved as Double.toString text, so 43.65 becomes "43.65" and 0 becomes "0.0". apply
            // writes in the background.
            editor.putString("latitude",location?.latitude.toString())
            editor.putString("longitude",location?.longitude.toString())
            editor.apply()
            LogInstrumentation.i("QSR", "GPS TRACKER Location Null Save Default Location LAT LONG")
        }
        else {
            // Copies the chosen fix into the exposed properties and saves it under the same keys.
            latitude = location!!.latitude
            longitude = location!!.longitude
            editor.putString("latitude",location?.latitude.toString())
            editor.putString("longitude",location?.longitude.toString())
            editor.apply()
            LogInstrumentation.i("QSR", "GPS TRACKER Location Found Save fetch Location LAT = ${location!!.latitude} LONg = ${location!!.longitude}")
        }
        return location
    }

    init {
        getLocation()
    }

    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    fun stopUsingGPS() {
        // Removes this listener from every provider that getLocation registered it with.
        if (locationManager != null) {
            locationManager!!.removeUpdates(this@GPSTrackerService)
        }
    }

    /**
     * Function to get latitude
     */
    fun getLatitude(): Double {
        // When location is null, the value stored last is returned unchanged.
        location?.let {
            latitude = it.latitude
        }
        return latitude
    }

    /**
     * Function to get longitude
     */
    fun getLongitude(): Double {
        location?.let {
            longitude = it.longitude
        }
        return longitude
    }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    fun canGetLocation(): Boolean {
        return this.canGetLocation
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(arg0: Intent): IBinder? {
        return null
    }

    override fun onLocationChanged(location: Location) {
        // The saved values come from a new cached-fix lookup, not from the location argument. The
        // lookup also registers the listener again, just before stopUsingGPS removes it.
        getLocation()
        location.let {
            if (it.accuracy.compareTo(0.0f) != 0) {
                if (it.accuracy.compareTo(-1.0f) < 0) {

                }
                else if (it.accuracy.compareTo(-1.0f) != 0) {

                }
            }
        }
        // Removing updates after the first callback means no more callbacks arrive until
        // getLocation runs again.
        stopUsingGPS()
        LogInstrumentation.i("QSR", "onLocationChanged Location data : LAT :${getLatitude()}Long :${getLongitude()}")

    }

    /**
     * Only logs the provider name; location and flags are left as they are.
     */
    override fun onProviderDisabled(provider: String) {
        LogInstrumentation.i("QSR", "onProviderDisabled$provider")
    }

    override fun onProviderEnabled(provider: String) {
        LogInstrumentation.i("QSR", "onProviderEnabled$provider")
    }

    /**
     * Only logs; status and extras are not read.
     */
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        LogInstrumentation.i("QSR", "onStatusChanged")
    }

    /**
     * MIN_TIME_BW_UPDATES is 1000*60*5*1 = 300000 ms and is converted to Long for
     * requestLocationUpdates. The distance is passed as 100f metres.
     */
    companion object {

        // The minimum distance to change Updates in meters
        private val MIN_DISTANCE_CHANGE_FOR_UPDATES = 100 // 100 meters

        // The minimum time between updates in milliseconds
        private val MIN_TIME_BW_UPDATES = (1000 * 60 * 5 * 1) // 5 minutes
    }

}
