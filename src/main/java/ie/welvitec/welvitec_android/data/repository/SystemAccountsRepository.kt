package ie.welvitec.welvitec_android.data.repository

import android.content.Context

/**
 * The accounts the device itself holds.
 */
class SystemAccountsRepository(private val context: Context)
