/*
 * Declares the code, message and success flag that each response must expose.
 */
package app.remote.resource

abstract class ApiResponseBase {
    abstract val code: Int
    abstract val msg: String
    abstract val isSuccess: Boolean
}
