/*
 * Maps a phase's id, raw name, order and list of groups from JSON. A display name is built lazily
 * from the raw name and cached in formattedName after the first successful call.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadstyling.helpers.extensions.capitalizeEachWord
import com.velvenex.isquadstyling.helpers.extensions.htmlFormatted
import java.io.Serializable
import java.util.ArrayList

data class Phase(
	@SerializedName("id")
	val identifier: String,
	@SerializedName("nombre")
	var unformattedName: String,
	@SerializedName("orden")
	var orden: String?,
	@SerializedName("grupos")
	var groups: ArrayList<Group>): Serializable {

	/**
	 * Declared outside the constructor, so equals, hashCode and copy ignore it, and later edits to
	 * unformattedName leave an already cached name unchanged.
	 */
	private var formattedName: String? = null

	fun name(): String {
		return formattedName ?: run {
			capitalizeEachWord(
				unformattedName
				.replace(",", ", ")
				.replace(",  ", ", ")
				.htmlFormatted())
			.also {
				formattedName = it
			} ?: unformattedName
		}
	}
}
