package com.fenvano.ads.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class NetworkUtils {

    /**
     * this method tries to open a socket to the Google Primary DNS server
     * it is implemented in a coroutine
     * by default, will attempt to establish a connect with a 1500 millisecond timeout value
     * @return boolean true if the host is reachable, false otherwise
     */
    suspend fun isReachable(): Boolean = withContext(Dispatchers.IO) {
        try {
            val socket = Socket()
            // A literal IP address needs no name resolution.
            val socketAddress = InetSocketAddress("8.8.8.8", 53)

            // Blocks for up to 1500 ms, hence the IO dispatcher; only a TCP connection to port 53
            // is opened, no query is sent.
            socket.connect(socketAddress, 1500)
            socket.close()
            true
        } catch (e: IOException) {
            // Either we have a timeout or unreachable host or failed DNS lookup
            false
        }
    }

    companion object {
        suspend fun hasInternetConnection() = NetworkUtils().isReachable()
    }
}
