/*
 * Holds one value of any type as the read-only source.
 */
package app.common.bus

class BusWrapper<T>(val source: T)
