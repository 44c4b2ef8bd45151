/*
 * Receives text, and text changes with their start, replaced and inserted counts.
 */
package ui.widget

interface TextCallback {
    fun onText(text: CharSequence)
    fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int)
}
