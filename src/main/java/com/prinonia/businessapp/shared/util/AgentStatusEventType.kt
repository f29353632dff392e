/*
 * Two agent status tap events whose toString builds a dotted event key ending in the entry name.
 */
package com.prinonia.businessapp.shared.util

enum class AgentStatusEventType {
    CloseAgentStatus,
    ProceedAgentStatus;

    override fun toString(): String {
        return "bKash.agent.app.agent-status.tap.${this.name}"
    }
}
