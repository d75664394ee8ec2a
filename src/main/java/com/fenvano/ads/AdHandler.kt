/*
 * A two-method listener that the splash implements; neither method takes arguments.
 */
package com.fenvano.ads

/** What a splash ad manager tells the splash: the ad was shown, and the splash may go on. */
interface AdHandler {
    fun adClose()
    fun adShown()
}
