/*
 * Holds fixed settings read elsewhere: a rating threshold, links to legal and subscription pages,
 * and a feedback mail address.
 */
package com.ralvitec.chatwithai.utils

object AppConfig {
    val ratingToSendMail: Int = 4
    val privacyPolicyURL: String = "https://docs.example/privacy-policy"
    val termOfUse: String = "https://docs.example/terms-of-use"
    val manageSubscriptionsURL: String = "https://play.google.com/store/account/subscriptions"
    val feedbackEmail: String = "support@docs.example"

}
