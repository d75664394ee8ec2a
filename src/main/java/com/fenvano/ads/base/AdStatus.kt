package com.fenvano.ads.base

/** The life of an ad unit; code elsewhere relies on this order (None, Loading, Ready, Failure, Shown). */
enum class AdStatus { None, Loading, Ready, Failure, Shown }
