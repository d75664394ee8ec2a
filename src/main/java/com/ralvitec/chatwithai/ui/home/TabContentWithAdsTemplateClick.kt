/*
 * Forwards a template click with the stored message and the current contents of two shared
 * references. The references are read at click time, so changes made to them later are seen.
 */
package com.ralvitec.chatwithai.ui.home

class TabContentWithAdsTemplateClick(
    private val templateItemClicked: (inputText: String, textButtonFrom: String, textButtonTo: String) -> Unit,
    private val message: String,
    private val templateMsg1: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val templateMsg2: kotlin.jvm.internal.Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        templateItemClicked.invoke(
            message,
            templateMsg1.element,
            templateMsg2.element
        )
    }
}
