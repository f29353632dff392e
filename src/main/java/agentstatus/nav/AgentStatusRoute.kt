/*
 * Each route object pairs a pattern containing an {action_link} placeholder, used to register the
 * destination, with a buildRoute that fills that placeholder for navigation.
 */
package agentstatus.nav

import android.net.Uri

internal sealed class AgentStatusRoute(val route: String) {
    object ModalRoute : AgentStatusRoute("agent-status/modal?action_link={action_link}") {
        /**
         * Uri.encode keeps characters such as & or ? in the link from splitting the query string.
         */
        fun buildRoute(actionLink: String = "") = "agent-status/modal?action_link=${Uri.encode(actionLink)}"
    }

    object ChangingRoute :
        AgentStatusRoute("agent-status/changing?action_link={action_link}") {
        fun buildRoute(actionLink: String = "") = "agent-status/changing?action_link=${Uri.encode(actionLink)}"
    }
}
