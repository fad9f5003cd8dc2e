/*
 * Status and role list; isOK is true only for status exactly "OK".
 */
package com.velvenex.isquadstyling.entities

class RolesFairPlayResponse {
    var status: String = ""
    var roles: MutableList<Rol> = ArrayList()

   fun isOK():Boolean{
       return status == "OK"
   }
}
