/*
 * Holds Bangla and English title and body texts for B2B send and receive acknowledgements,
 * transaction notices and rating prompts.
 */
package app.model

/**
 * Every field defaults to an empty string, so an instance can be built with no arguments.
 */
data class B2bConfigurableText(
    val b2bReceiveAckBodyBangla: String = "",
    val b2bReceiveAckBodyEnglish: String = "",
    val b2bReceiveAckTitleBangla: String = "",
    val b2bReceiveAckTitleEnglish: String = "",
    val b2bSendAckBodyBangla: String = "",
    val b2bSendAckBodyEnglish: String = "",
    val b2bSendAckTitleBangla: String = "",
    val b2bSendAckTitleEnglish: String = "",
    val b2bTrxAckNoticeBangla: String = "",
    val b2bTrxAckNoticeEnglish: String = "",
    val b2bTrxRatingBodyBangla: String = "",
    val b2bTrxRatingBodyEnglish: String = "",
    val b2bTrxRatingTitleBangla: String = "",
    val b2bTrxRatingTitleEnglish: String = ""
)
