/*
 * Plan kinds, each tied to a fixed plan id string.
 */
package com.ralvitec.chatwithai.data.billing.model

enum class PlanType(val planId: String) {
    WEEKLY("weekly"),
    YEARLY("yearly"),
    MONTHLY("monthly")
}
