package com.velvenex.isquadacceso.module.login

/**
 * Log tag named after LoginActivity.
 */
const val TAG = "LoginActivity"
