package app.common.bus

/**
 * Posted after the stored language changes; holds no state.
 */
class LanguageChangedEvent
