package com.velvenex.isquadacceso.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file, the same whichever context reads or writes it.
 */
fun getPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences("isquadacceso", Context.MODE_PRIVATE)
