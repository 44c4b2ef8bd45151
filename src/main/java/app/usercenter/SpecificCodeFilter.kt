/*
 * Callable predicate that is true only when the code equals 101010, so null gives false.
 */
package app.usercenter

object SpecificCodeFilter : (Int?) -> Boolean by {
    it == 101010
}
