package app.identity.inject

import android.os.Bundle
import com.weltevik.lighthouse.hd.R
import androidx.navigation.NavDirections

/**
 * Navigation action to the toCreateSuccess destination that carries name as the "name" string
 * argument; each read of arguments builds a new Bundle.
 */
data class ToCreateSuccessAction(val name: String) : NavDirections {
    override val actionId: Int = R.id.toCreateSuccess

    override val arguments: Bundle
        get() {
        val bundle = Bundle()
        bundle.putString("name", name)
        return bundle
    }

    override fun toString(): String = "ToCreateSuccess(name=$name)"
}
