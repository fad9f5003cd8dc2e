/*
 * Declares right-menu callbacks whose default empty bodies let implementers override only what
 * they need; season defaults to "".
 */
package com.velvenex.isquadstyling.helpers.interfaces

import com.velvenex.isquadstyling.helpers.enums.FiltroTipo

interface OnRightMenuClickListener {
    fun onVerButtonClicked(tipo: FiltroTipo, categoria: String, competicion: String, torneo: Long, season: String = "") {}
    fun gestionarFavoritosPressed() {}
}
