/*
 * Predicate that is true only for one fixed response code.
 */
package app.usercenter

val PhoneUsedCode: (Int?) -> Boolean = {
    it == 101011
}
