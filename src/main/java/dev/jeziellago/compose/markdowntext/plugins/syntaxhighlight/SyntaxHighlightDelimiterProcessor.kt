/*
 * Adds a `==text==` inline syntax to the CommonMark parser. Runs of at least two `=` on both sides
 * are paired, and everything between them is moved under one SyntaxHighlight node.
 */
package dev.jeziellago.compose.markdowntext.plugins.syntaxhighlight

import org.commonmark.internal.Delimiter
import org.commonmark.node.Node
import org.commonmark.node.Text
import org.commonmark.parser.delimiter.DelimiterProcessor

class SyntaxHighlightDelimiterProcessor : DelimiterProcessor {
    override fun getOpeningCharacter(): Char = '='

    override fun getClosingCharacter(): Char = '='

    override fun getMinLength(): Int = 2

    override fun getDelimiterUse(opener: Delimiter, closer: Delimiter): Int {
        // Exactly two characters are taken from each side whenever both runs are long enough, so
        // `===a===` uses two per side; 0 rejects the pair.
        if (opener.length() >= 2 && closer.length() >= 2) return 2
        return 0
    }

    override fun process(opener: Text, closer: Text, delimiterUse: Int) {
        val textContainer = SyntaxHighlight()
        var next: Node? = opener.next
        while (next != null && next !== closer) {
            // Keep the sibling before appendChild, because appendChild unlinks the node and would
            // break the walk.
            val currentNext = next.next
            textContainer.appendChild(next)
            next = currentNext
        }
        // The new node sits directly after the opener, in the place of the moved nodes.
        opener.insertAfter(textContainer)
    }

}
