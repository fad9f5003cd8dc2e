/*
 * Keeps one RxJava subscription handle per request type so a repeat request can dispose the
 * previous one.
 */
package com.velvenex.isquadstyling.helpers.rest

import io.reactivex.disposables.Disposable

open class RestBaseRepository {

    var rolesFairPlayDisposable: Disposable? = null
    var clientesRRHHDisposable: Disposable? = null
    
}
