/*
 * Stand-in for firebase-common-ktx's Firebase object, the receiver of the Kotlin extensions
 * (Firebase.analytics, Firebase.crashlytics) that the app reads.
 */
package com.google.firebase.ktx

object Firebase
