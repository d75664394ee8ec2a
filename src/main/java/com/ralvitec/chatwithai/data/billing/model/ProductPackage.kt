/*
 * Fixed product catalogue, each entry pairing a store product id, base plan id and type "subs" or
 * "inapp".
 */
package com.ralvitec.chatwithai.data.billing.model

enum class ProductPackage(val sku: String, val basePlanId: String, val skuType: String) {
    WEEKLY("ralvitec.weekly", "ralvitec-weekly", "subs"),
    WEEKLY_FREE("ralvitec.weekly.offer", "ralvitec-weekly-offer", "subs"),
    ONE_MONTH("ralvitec.monthly", "ralvitec-monthly", "subs"),
    ONE_YEAR("ralvitec.yearly", "ralvitec-yearly", "subs"),
    LIFE_TIME("aichatbot.chatbotapp.lifetime", "aichatbot-chatbotapp-yearly", "inapp"),
}
