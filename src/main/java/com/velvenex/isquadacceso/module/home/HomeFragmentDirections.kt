/*
 * Builds the navigation directions for the one action from home to the scanner.
 */
package com.velvenex.isquadacceso.module.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvenex.isquadacceso.R

class HomeFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments, so ActionOnlyNavDirections holds only its id.
         */
        fun navigateHomeScanner(): NavDirections = ActionOnlyNavDirections(R.id.navigate_home_scanner)
    }
}
