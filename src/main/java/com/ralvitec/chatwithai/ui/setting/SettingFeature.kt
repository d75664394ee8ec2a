/*
 * Six setting entries as enum constants; declaration order fixes each ordinal.
 */
package com.ralvitec.chatwithai.ui.setting

enum class SettingFeature {
    Language,
    RateUs,
    ManageSubscription,
    Feedback,
    Share,
    PrivacyPolicy
}
