/*
 * Takes a flag at construction but keeps no property for it.
 */
package app.common.bus

class FlagHolder(flag: Boolean)
