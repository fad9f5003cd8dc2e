/*
 * Callback pair whose success hands over a response of type P; the in modifier lets a callback
 * written for a supertype of P be used.
 */
package com.velvenex.isquadacceso.helpers.rest

interface RestApiCallback<in P> {
    fun onSuccess(response: P)
    fun onFailure(throwable: Throwable)
}
