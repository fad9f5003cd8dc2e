/*
 * ViewModel with no state or methods.
 */
package com.velvenex.isquadacceso.module.home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {
}
