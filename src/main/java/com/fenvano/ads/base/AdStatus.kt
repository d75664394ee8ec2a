package com.fenvano.ads.base

/** The life of an ad unit. */
enum class AdStatus { None, Loading, Ready, Failure, Shown }
