package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.model.AppSettings

/**
 * The user's last known location, as the settings keep it.
 */
class LocationRepository(private val appSettings: AppSettings)
