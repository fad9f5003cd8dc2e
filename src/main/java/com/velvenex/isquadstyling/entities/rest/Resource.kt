/*
 * Holds one call outcome in one of three states: success carries data, error carries an
 * AppException, loading carries neither. The private constructor leaves the factories as the only
 * way to build one.
 */
package com.velvenex.isquadstyling.entities.rest

import com.velvenex.isquadstyling.helpers.rest.AppException

class Resource<T> private constructor(val status: Status, val data: T?, val exception: AppException?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(exception: AppException): Resource<T> = Resource(Status.ERROR, null, exception)
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }

    enum class Status {
        SUCCESS, ERROR, LOADING
    }
}
