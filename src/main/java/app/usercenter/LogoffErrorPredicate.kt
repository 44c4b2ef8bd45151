/*
 * Returns true only for codes 102004, 102005 and 102006; null gives false.
 */
package app.usercenter

object LogoffErrorPredicate : (Int?) -> Boolean {

    override fun invoke(code: Int?): Boolean {
        return code == 102004 || code == 102005 || code == 102006
    }
}
