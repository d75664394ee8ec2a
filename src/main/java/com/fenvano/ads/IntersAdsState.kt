package com.fenvano.ads

/** The splash managers' ad states, in the order they pass through them. */
enum class IntersAdsState { Init, Fetching, Ready, Showing }
