/*
 * Callback pair for a REST call whose success carries no payload; a failure receives the
 * throwable.
 */
package com.velvenex.isquadacceso.helpers.rest

interface NoParametersRestApiCallback {
    fun onSuccess()
    fun onFailure(throwable: Throwable)
}
