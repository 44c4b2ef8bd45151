/*
 * Suspend extension that posts phone and password as a two-entry map to setFirstTimePassword.
 */
package app.usercenter

suspend fun UserCenterModel.setPasswordFlow(
    phone:String,
    password:String,
)= api.setFirstTimePassword(
    toRequestBody(hashMapOf("phone" to phone, "password" to password))
)
