/*
 * Exception with a numeric code that defaults to zero and an optional message.
 */
package app.remote.resource

class ResourceException(
    val code: Int = 0,
    override val message: String? = null,
) : Exception()
