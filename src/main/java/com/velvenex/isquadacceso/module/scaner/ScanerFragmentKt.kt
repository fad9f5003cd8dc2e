package com.velvenex.isquadacceso.module.scaner

/**
 * Top-level constant, visible package-wide under this name.
 */
const val TAG = "ScanerFragment"
