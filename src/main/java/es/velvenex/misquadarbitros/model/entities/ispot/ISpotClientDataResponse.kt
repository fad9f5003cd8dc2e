/*
 * Gson maps the "attributes" array onto menuItems; the helpers read the status and classify items
 * by their type code.
 */
package es.velvenex.misquadarbitros.model.entities.ispot

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class ISpotClientDataResponse(
    val status: String?,
    val error: String?,
    @SerializedName("attributes")
    val menuItems: List<ISpotClientDataMenuItem>
) {
    fun isOK(): Boolean {
        // Lowercasing makes the check case-insensitive, and a null status gives false.
        return status?.lowercase(Locale.getDefault()) == "ok"
    }
    fun isLive(): Boolean {
        // Stops at the first item whose type is "2"; an empty list gives false.
        menuItems.forEach { item ->
            if (item.type == "2") {
                return true
            }
        }
        return false
    }

    fun lateralMenuItems(): List<ISpotClientDataMenuItem> {
        val list = mutableListOf<ISpotClientDataMenuItem>()
        menuItems.forEach { item ->
            if (item.type == "1" || item.type == "3") {
                list.add(item)
            }
        }
        return list
    }
}
