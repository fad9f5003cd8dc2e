package com.rentetra.scanview

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver

/**
 * A null receiver or a null lifecycle makes this a no-op, so callers need no null check.
 */
fun ComponentActivity?.addObserver(observer: LifecycleObserver) {
    this?.lifecycle?.addObserver(observer)
}
