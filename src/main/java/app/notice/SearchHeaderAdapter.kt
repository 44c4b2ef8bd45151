/*
 * Supplies a single-row adapter holding a search EditText built in code; pressing the keyboard's
 * search key passes the field's current text to onSearch.
 */
package app.notice

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.lighthouse.hd.R

/** One search field above a list; the IME search action hands its text to onSearch. */
class SearchHeaderAdapter(private val onSearch: (String?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always exactly one row, the search field.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val searchEdit = EditText(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A fixed view id lets the framework save and restore the typed text when the view is
            // recreated.
            id = R.id.searchView
            isSingleLine = true
            setHint(R.string.search_notice_hint)
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // Consumes the event only for the search action; any other action returns false and
            // falls through to default handling.
            setOnEditorActionListener { view, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) onSearch(view.text?.toString()) }
            }
        }
        // An anonymous holder suffices because onBindViewHolder does nothing and the text lives in
        // the view itself.
        return object : RecyclerView.ViewHolder(searchEdit) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
