/*
 * Builds a lazy-list item key by passing the index and the item at that index to the key function.
 */
package com.ralvitec.chatwithai.ui.home

class ItemKeyProvider(private val key: (index: Int, item: Int) -> Any, private val items: List<Int>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
