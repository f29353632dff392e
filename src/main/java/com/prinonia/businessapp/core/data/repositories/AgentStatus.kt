/*
 * Two-value open or closed status, private to this file and visible nowhere else.
 */
package com.prinonia.businessapp.core.data.repositories

private enum class AgentStatus{
    OPEN,CLOSE
}
