/*
 * Holds a province's id, the id of its community and its name, read from JSON; toString yields
 * only the name.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Province(
	@SerializedName("id")
	val id: String,
	@SerializedName("idComunidad")
	val idComunidad: String,
	@SerializedName("nombre")
	val nombre: String) : Serializable {

	override fun toString(): String {
		return nombre
	}
}
