/*
 * Two-outcome callback: onSuccess gets the response, onFailure a cause that may be null.
 */
package com.velvenex.isquadstyling.helpers.rest

interface RestApiCallback<P> {
    fun onSuccess(response: P)
    fun onFailure(throwable: Throwable?)
}
