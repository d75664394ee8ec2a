/*
 * Reports no content type for any item, but an out-of-range index still throws.
 */
package com.ralvitec.chatwithai.ui.home

class ItemContentTypeProvider(private val items: List<Int>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
