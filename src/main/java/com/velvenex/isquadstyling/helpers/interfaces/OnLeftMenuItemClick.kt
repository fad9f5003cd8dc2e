/*
 * Declares the single callback fired when a left-menu item is clicked.
 */
package com.velvenex.isquadstyling.helpers.interfaces

import com.velvenex.isquadstyling.entities.ispot.ISpotClientDataMenuItem

interface OnLeftMenuItemClick {
    fun onLeftMenuItemClick(menuItem: ISpotClientDataMenuItem)
}
