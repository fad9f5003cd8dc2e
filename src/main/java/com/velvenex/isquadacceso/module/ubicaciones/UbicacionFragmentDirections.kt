/*
 * Gives the NavDirections for the action from the ubicaciones list to the home destination, which
 * carries no arguments.
 */
package com.velvenex.isquadacceso.module.ubicaciones

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvenex.isquadacceso.R

class UbicacionFragmentDirections private constructor() {
  companion object {
    fun navigateUbicacionHome(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_ubicacion_home)
  }
}
