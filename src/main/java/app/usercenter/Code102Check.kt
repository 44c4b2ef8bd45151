/*
 * Predicate object that returns true when the code is 102004, 102005 or 102006; null or any other
 * value gives false.
 */
package app.usercenter

object Code102Check : (Int?) -> Boolean {
    override fun invoke(code: Int?): Boolean {
        return code == 102004 ||
                code == 102005 ||
                code == 102006
    }

}
