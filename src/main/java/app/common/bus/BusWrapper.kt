package app.common.bus

import app.startup.Source

/**
 * Holds the given source as a read-only property.
 */
class BusWrapper(val source: Source)
