package agentstatus.nav

/**
 * Each route pattern declares the action_link query argument that the graph's navArgument reads.
 */
internal sealed class AgentStatusRoute(val route: String) {
    object ModalRoute : AgentStatusRoute("agent-status/modal?action_link={action_link}") {
        fun buildRoute(actionLink: String = "") = "agent-status/modal?action_link=$actionLink"
    }

    object ChangingRoute :
        AgentStatusRoute("agent-status/changing?action_link={action_link}") {
        fun buildRoute(actionLink: String = "") = "agent-status/changing?action_link=$actionLink"
    }
}
