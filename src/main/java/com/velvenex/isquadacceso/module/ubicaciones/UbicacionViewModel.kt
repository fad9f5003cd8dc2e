/*
 * An empty ViewModel that the fragment creates and never uses.
 */
package com.velvenex.isquadacceso.module.ubicaciones

import androidx.lifecycle.ViewModel

class UbicacionViewModel : ViewModel() {

}
