/*
 * Shared string constants used as type keys, a log tag, a method name and an image format.
 */
package app.shared.util

object AgentConstants {
    const val AGENT_STATUS_TYPE = "agent-status"
    const val AGENT_APP_EVENT_TAG = "AgentAppEvent"
    const val PROMO_BANNER_DETAIL_TYPE = "promo_banner-detail"
    const val CALL_PRE_INIT_METHOD = "callPreInit"
    const val PNG_FORMAT = "png"
}
