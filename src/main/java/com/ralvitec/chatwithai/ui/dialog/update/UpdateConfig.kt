package com.ralvitec.chatwithai.ui.dialog.update

/**
 * The remote "app_update" setting as AppUtils.parseConfig reads it: the version code and the update
 * type ("force" closes the app when the dialog is dismissed).
 */
data class UpdateConfig(val versionCode: Int, val updateType: String)
