/*
 * Single drawer tap event whose toString yields a dotted key ending in AppInfo.
 */
package com.prinonia.businessapp.shared.util

enum class DrawerEventType {
    AppInfo;

    override fun toString(): String {
        return "bKash.agent.app.drawer.tap.${this.name}"
    }
}
