/*
 * Stateless helpers used by the screens: short toasts, a connectivity check, a test-device check,
 * a player-app check and the share chooser that PopUpShare's button opens.
 */
package com.sollera.enestreno.pelicula2022.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.widget.Toast
import com.sollera.enestreno.pelicula2022.R

object Helpers {

    fun showToast(context: Context?, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun isNetworkAvailable(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, meaning no network, compares unequal to true and yields false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * False on an automated test device, which sets the system setting "firebase.test.lab".
     */
    fun isNotBotLicence(activity: Activity): Boolean {
        // An unset setting reads as null, which is not "true", so ordinary devices return true.
        return Settings.System.getString(activity.contentResolver, "firebase.test.lab") != "true"
    }

    /**
     * Whether the external player app is installed.
     */
    fun checkPackPlayer(activity: Activity?): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; a
            // null activity makes the expression null != null, which is false.
            activity?.packageManager?.getPackageInfo(Constants.PLAYER_PACKAGE, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun shareApp(context: Context?, text: String) {
        // A null context returns without starting anything.
        if (context == null) return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_app))
            // The caller's text comes first, with the share body on the next line.
            putExtra(Intent.EXTRA_TEXT, "$text\n${context.getString(R.string.share_body)}")
        }
        // The chooser makes the system show its app picker on every share.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app_using)))
    }
}
