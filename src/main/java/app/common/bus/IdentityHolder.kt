package app.common.bus

/**
 * Holds no state, like ConfigHolder and FlagHolder.
 */
object IdentityHolder

/**
 * Quitting the team posts the identity event, so the user picks an identity again.
 */
typealias QuitTeamEvent = IdentityHolder
