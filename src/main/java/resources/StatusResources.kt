package resources

/**
 * The icon and the status text of a registration application by its status: success has its own
 * icon, every other status the failed one; success, pending and pending parent consent have their
 * own texts, any other status reads failed.
 */
object StatusResources {
    /**
     * Drawable ids only. Choosing one by status is left to the caller.
     */
    object Icons {
        val success: Int get() = R.drawable.ic_status_success
        val fallback: Int get() = R.drawable.ic_status_failed
    }

    /**
     * String ids only. fallback must also serve every unknown status.
     */
    object StatusCodes {
        val success: Int get() = R.string.status_success
        val pending: Int get() = R.string.status_pending
        val pendingParentConsent: Int get() = R.string.status_pending_parent_consent
        val fallback: Int get() = R.string.status_failed
    }
}
