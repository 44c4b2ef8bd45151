/*
 * Callable predicate: true only for codes 101001 or 101002, false otherwise, including null.
 */
package app.usercenter

object AccountCodeFilter : (Int?) -> Boolean by {
    it == 101001 || it == 101002
}
