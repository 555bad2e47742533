/*
 * Shows a custom share dialog whose image, texts and button labels come from the public
 * properties. The caller must set these before calling show(). shouldShow keeps a call counter in
 * private preferences, which lets the caller show the dialog only on every n-th call. The share
 * button hands shareText to Helpers.shareApp, and each button closes the dialog.
 */
package com.sollera.enestreno.pelicula2022.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sollera.enestreno.pelicula2022.R
import com.squareup.picasso.Picasso

/**
 * The dialog that asks the user to share the app, with texts set by the caller.
 */
class PopUpShare(private val activity: Activity) {
    /**
     * Loaded by Picasso into the dialog's large image.
     */
    var urlImg = ""
    var title = ""
    var description = ""
    var btnShareText = ""
    var btnCancelText = ""
    /**
     * The text passed to the share chooser, not the text shown in the dialog.
     */
    var shareText = ""

    /**
     * Counts each call across app runs; true on every n-th one.
     */
    fun shouldShow(n: Int): Boolean {
        // The preferences persist across app runs, so the count continues from the previous run.
        val prefs = activity.getSharedPreferences("pop_up_share", Context.MODE_PRIVATE)
        // For n = 3 the calls yield counts 1, 2 and 3, and only the third returns true; n must be
        // above zero because % 0 throws ArithmeticException.
        val count = prefs.getInt("count", 0) + 1
        // apply() updates the in-memory value at once, so a second call in the same run reads the
        // new count.
        prefs.edit().putInt("count", count).apply()
        return count % n == 0
    }

    fun show() {
        // The parent is null because the dialog supplies its own container.
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_up_share, null)
        // The dialog is created before the listeners are attached, so they can close it.
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        // Picasso loads the image asynchronously, so the dialog can appear before the picture
        // does.
        Picasso.get().load(urlImg).into(view.findViewById<ImageView>(R.id.img_big))
        view.findViewById<TextView>(R.id.title_text_share).text = title
        view.findViewById<TextView>(R.id.content_text_share).text = description
        view.findViewById<Button>(R.id.share_btn).apply {
            text = btnShareText
            setOnClickListener {
                Helpers.shareApp(activity, shareText)
                dialog.dismiss()
            }
        }
        view.findViewById<Button>(R.id.cancel_btn).apply {
            text = btnCancelText
            setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }
}
