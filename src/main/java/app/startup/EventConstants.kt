/*
 * Enum of event names; its only value is WechatAuthSuccess.
 */
package app.startup

enum class EventConstants {
    WechatAuthSuccess
}
