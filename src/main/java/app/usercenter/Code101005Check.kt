/*
 * Predicate object that returns true only when the code equals 101005; null or any other value
 * gives false.
 */
package app.usercenter

object Code101005Check : (Int?) -> Boolean {
    override fun invoke(code: Int?): Boolean {
        return code == 101005
    }

}
