/*
 * Groups stateless helpers that mostly hand work to other apps through intents: returning to the
 * home screen, composing mail, opening links, sharing or opening the store listing, parsing an
 * update config string and computing the signing key hash. Most helpers build an Intent and pass
 * it to startActivity on the given Context, so a missing handler surfaces as
 * ActivityNotFoundException unless the helper catches it. rateApp and updateApp go through
 * openWebBrowser, and shareAppURL goes through shareURL. No state is kept between calls.
 */
package com.ralvitec.chatwithai.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.widget.Toast
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.HomeActivity
import com.ralvitec.chatwithai.ui.dialog.update.UpdateConfig
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.text.Charsets

object AppUtils {
    private fun openHomeAndClearStack(context: Context) {
        val intent = Intent(context, HomeActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK, and together they leave HomeActivity as
        // the only activity in the task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }
    private fun shareURL(context: Context, description: String, subject: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        shareIntent.putExtra(Intent.EXTRA_TEXT, description)
        // The chooser is given an empty title.
        context.startActivity(Intent.createChooser(shareIntent, ""))
    }

    fun backToMainAndClearStack(context: Context) {
        // Runs on the main thread after 1000 ms, and the context stays referenced until then.
        Handler(Looper.getMainLooper())
            .postDelayed({ openHomeAndClearStack(context) }, 1000)
    }

    fun openMailBox(email: String, subject: String, body: String, context: Context) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        // Pinning the package limits the intent to Gmail, so resolveActivity returns null when
        // Gmail cannot handle it.
        emailIntent.setPackage("com.google.android.gm")
        if (emailIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(emailIntent)
        } else {
            // Gmail not available: restrict the SEND chooser to mail apps via a mailto selector
            val mailtoSelector = Intent(Intent.ACTION_SENDTO)
            mailtoSelector.setData(Uri.parse("mailto:"))
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.selector = mailtoSelector
            sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            sendIntent.putExtra(Intent.EXTRA_TEXT, body)
            try {
                context.startActivity(Intent.createChooser(sendIntent, "Send mail..."))
            } catch (ignored: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.no_email_app), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Throws ActivityNotFoundException when nothing handles the URI, and rateApp relies on this to
     * fall back.
     */
    fun openWebBrowser(url: String, context: Context) {
        val webpage = Uri.parse(url)
        val viewIntent = Intent(Intent.ACTION_VIEW, webpage)
        context.startActivity(viewIntent)
    }
    /**
     * Only the text after each colon is used, so "version:12,id:abc" gives UpdateConfig(12,
     * "abc"). Any other count of commas or colons returns null, and a non-numeric version such as
     * " 12" throws NumberFormatException from toInt.
     */
    fun parseConfig(rawConfig: String): UpdateConfig? {
        if (rawConfig.isEmpty()) return null
        val parts = rawConfig.split(",")
        if (parts.size != 2) return null
        val versionPair = parts[0].split(":")
        val idPair = parts[1].split(":")
        if (versionPair.size != 2 || idPair.size != 2) return null
        val versionCode = versionPair[1].toInt()
        val idText = idPair[1]
        return UpdateConfig(versionCode, idText)
    }
    /**
     * Returns the hash of the last signature listed, or null if lookup fails or no signatures are
     * present. Every error is logged and swallowed.
     */
    fun printKeyHash(context: Activity): String? {
        val packageInfo: PackageInfo
        var key: String? = null
        try {
            //getting application package name, as defined in manifest
            val packageName = context.applicationContext.packageName

            //Retrieving package info
            packageInfo = context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            Log.e("Package Name=", context.applicationContext.packageName)
            for (signature in packageInfo.signatures.orEmpty()) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Flag 0 is Base64.DEFAULT, which appends a line break to the encoded text.
                key = String(Base64.encode(md.digest(), 0), Charsets.UTF_8)

                Log.e("Key Hash=", key)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("Name not found", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("No such an algorithm", e.toString())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
        return key
    }
    fun rateApp(context: Context) {
        try {
            // The market scheme opens a store app, and the catch retries with the web listing.
            val playstore = "market://details?id=" + "com.ralvitec.chatwithai"
            openWebBrowser(playstore, context)
        } catch (ignored: ActivityNotFoundException) {
            try {
                val playstore =
                    "http://play.google.com/store/apps/details?id=" + "com.ralvitec.chatwithai"
                openWebBrowser(playstore, context)
            } catch (ignored2: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.no_app), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
    fun shareAppURL(context: Context) {
        val des = context.getString(R.string.description_to_share_app)
        val url = "http://play.google.com/store/apps/details?id=" + "com.ralvitec.chatwithai"
        // The URL becomes the shared text and the string resource becomes the subject, following
        // shareURL's parameter order.
        shareURL(context, url, des)
    }
    fun updateApp(context: Context) {
        // Opens the same store listing as rateApp.
        rateApp(context)
    }
}
