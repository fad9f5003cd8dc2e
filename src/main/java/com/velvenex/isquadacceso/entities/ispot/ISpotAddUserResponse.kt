/*
 * Response body of the iSpot addUser call; it adds nothing to RestBaseObject.
 */
package com.velvenex.isquadacceso.entities.ispot

import com.velvenex.isquadstyling.entities.rest.RestBaseObject

class ISpotAddUserResponse : RestBaseObject()
