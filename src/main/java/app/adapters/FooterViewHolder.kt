/*
 * A plain holder for the footer row's root view.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
