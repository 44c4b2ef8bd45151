package fragments

import android.Manifest
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.pelvidex.lighthouse.ui.home.HomeFragment

/**
 * The home title bar's menu. Its item asks for the contacts permission; HomeFragment's launcher
 * opens the team code once it is granted.
 */
class HomeMenuListener(private val fragment: HomeFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        return true
    }
}
