/*
 * Maps a modality's id and raw name from JSON and derives a display name from the raw name, which
 * is cached after first use.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadstyling.helpers.extensions.capitalizeEachWord
import com.velvenex.isquadstyling.helpers.extensions.htmlFormatted
import java.io.Serializable

data class Modality(
	@SerializedName("id")
	val identifier: String,
	@SerializedName("nombre")
	var unformattedName: String) : Serializable {

	private var formattedName: String? = null

	/**
	 * Adds a space after each comma, so "a,b" and "a, b" both end as "a, b" before the other
	 * helpers run; if the helper gives null, the raw name is returned and nothing is cached.
	 */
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
