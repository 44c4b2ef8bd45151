/*
 * Predicate that is true only for three fixed response codes.
 */
package app.usercenter

val ExpiredTokenCodes: (Int?) -> Boolean = {
    it == 102004 || it == 102005 || it == 102006
}
