/*
 * Returns true only for code 199997; null or any other code gives false.
 */
package app.usercenter

object ExpiredCodePredicate : (Int?) -> Boolean {
    override fun invoke(code: Int?): Boolean {
        return code == 199997
    }
}
