/*
 * Helpers for location permission and for reaching BaseActivity from a Context; both permission
 * checks rank fine above coarse.
 */
@file:JvmName("BaseActivityKt")

package top.prinetec.base.component

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

internal val locationPermissions = arrayOf(
    ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION,
)

/**
 * Reads a permission-result map: FINE if fine was granted, else COARSE if coarse was, else NONE;
 * missing keys count as denied, so an empty map gives NONE.
 */
internal fun Map<String, Boolean>.parseLocationFromResult(): LocationPermissionType {
    val isFine = this[Manifest.permission.ACCESS_FINE_LOCATION]
    val isCoarse = this[ACCESS_COARSE_LOCATION]

    return when {
        isFine == true -> {
            LocationPermissionType.FINE
        }
        isCoarse == true -> {
            LocationPermissionType.COARSE
        }
        else -> {
            LocationPermissionType.NONE
        }
    }
}

/**
 * Same ranking, but taken from the grants this Context currently holds rather than from a request
 * result.
 */
fun Context.isLocationPermitted(): LocationPermissionType {

    return when {
        ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED -> {
            LocationPermissionType.FINE
        }
        ActivityCompat.checkSelfPermission(
            this,
            ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED -> {
            LocationPermissionType.COARSE
        }
        else -> {
            LocationPermissionType.NONE
        }
    }
}

/**
 * Gives the receiver itself when it is a BaseActivity, and null for other Contexts such as the
 * Application.
 */
fun Context.toBaseActivity(): BaseActivity? {
    return when (this) {
        is BaseActivity -> {
            return this
        }
        is BaseFragment -> {
            val activity = this.activity
            if (activity is BaseActivity) {
                return activity
            } else {
                null
            }
        }
        else -> {
            null
        }
    }
}
