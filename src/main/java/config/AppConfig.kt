package config

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Debug switch: while true, applets open their debugUrl instead of their url.
 */
object AppConfig {
    val debugMode = MutableStateFlow(false)
}
