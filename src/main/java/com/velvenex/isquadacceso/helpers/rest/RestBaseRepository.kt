/*
 * Open base class holding one nullable Disposable slot per request kind, so subclasses can keep
 * each subscription and dispose it later, plus the last iSpot client data.
 */
package com.velvenex.isquadacceso.helpers.rest

import es.velvenex.misquadarbitros.model.entities.ispot.ISpotClientDataResponse

import io.reactivex.disposables.Disposable

open class RestBaseRepository {
    var clientesRRHHDisposable: Disposable? = null
    var clientDataDisposable: Disposable? = null
    var addUserDisposable: Disposable? = null
    var notificationsDisposable: Disposable? = null
    var directAdsDisposable: Disposable? = null

    var loginDisposable: Disposable? = null
    var datosInicialesDisposable: Disposable? = null
    var consultaAccesoDisposable: Disposable? = null

    var iSpotClientData: ISpotClientDataResponse? = null
}
