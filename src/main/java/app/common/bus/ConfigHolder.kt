/*
 * Has no state; its three constructors do not store their flag or count.
 */
package app.common.bus

class ConfigHolder {
    constructor()
    constructor(flag: Boolean)
    constructor(flag: Boolean, count: Int)
}
