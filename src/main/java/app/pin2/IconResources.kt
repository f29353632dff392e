package app.pin2

import com.prinonia.businessapp.R

/**
 * The resource ids that the shared composables use, by role.
 */
object IconResources {

    @JvmField val INFO_CIRCLE = R.drawable.ic_info

    @JvmField val SUPPORT_AGENT = R.drawable.ic_live_chat

    /**
     * Several names point at one drawable, such as image_placeholder, processing_animation or
     * logo. Changing that resource changes every name that shares it.
     */
    object Drawables {
        @JvmField val thumbnailPlaceholder = R.drawable.image_placeholder
        @JvmField val image_placeholder = R.drawable.image_placeholder
        @JvmField val placeholderIcon = R.drawable.image_placeholder
        /**
         * defaultIcon and buttonIcon share the same forward arrow.
         */
        @JvmField val defaultIcon = R.drawable.ic_arrow_forward_white_24dp
        @JvmField val defaultInfoThumbnail = R.drawable.image_placeholder
        @JvmField val processingAnimation = R.drawable.processing_animation
        @JvmField val processing = R.drawable.processing_animation
        @JvmField val Processing = R.drawable.processing_animation
        @JvmField val processingIcon = R.drawable.processing_animation
        @JvmField val transferProcessing = R.drawable.processing_animation
        @JvmField val loading_animation = R.drawable.processing_animation
        @JvmField val ic_fail = R.drawable.ic_fail
        @JvmField val back = R.drawable.ic_arrow_back
        @JvmField val birdIcon = R.drawable.ic_bird_logo
        @JvmField val buttonIcon = R.drawable.ic_arrow_forward_white_24dp
        @JvmField val footerLogo = R.drawable.logo
        @JvmField val logo = R.drawable.logo
        @JvmField val headerIcon = R.drawable.logo
        @JvmField val ic_beneficiary = R.drawable.ic_beneficiary
        @JvmField val ic_sender = R.drawable.ic_sender
        @JvmField val ic_cancel = R.drawable.ic_cancel
        @JvmField val ic_info = R.drawable.ic_info
        @JvmField val ic_pin = R.drawable.ic_pin
        @JvmField val pin_done_enabled = R.drawable.pin_done_enabled
        @JvmField val pin_done_disabled = R.drawable.pin_done_disabled
        @JvmField val qrScanner = R.drawable.ic_qr_code
        @JvmField val searchClear = R.drawable.ic_search_clear
    }

    object Animations {
        @JvmField val processing = R.drawable.processing_animation
    }

    /**
     * Strings and string are separate objects with different entries. Renaming one does not cover
     * the other.
     */
    object Strings {
        @JvmField val imageDescription = R.string.image_description
        @JvmField val thumbnailDescription = R.string.thumbnail_description
        @JvmField val loading = R.string.loading
        @JvmField val connectivity_error = R.string.connectivity_error
    }

    object string {
        @JvmField val confirm = R.string.confirm
        @JvmField val dismiss = R.string.dismiss
        @JvmField val confirmation_dialog_title = R.string.confirmation_dialog_title
        @JvmField val language_toggle_message = R.string.language_toggle_message
        @JvmField val agent_status_toggle_message = R.string.agent_status_toggle_message
    }

    object StringIds {
        @JvmField val gpsTitle = R.string.gps_title
        @JvmField val gpsBody = R.string.gps_body
        @JvmField val gpsInfo = R.string.gps_info
        @JvmField val permissionTitle = R.string.permission_title
        @JvmField val rationaleMessage = R.string.permission_rationale_message
        @JvmField val settingsMessage = R.string.permission_settings_message
        @JvmField val proceedLabel = R.string.proceed
    }

    /**
     * Dimens and dimen point at the same two dimension ids under two naming styles.
     */
    object Dimens {
        @JvmField val arcRadius = R.dimen.arc_radius
        @JvmField val arcStrokeWidth = R.dimen.arc_stroke_width
    }

    object dimen {
        @JvmField val arc_radius = R.dimen.arc_radius
        @JvmField val arc_stroke_width = R.dimen.arc_stroke_width
    }
}
