/*
 * Builds the permission screen's list in a fixed order and emits it to the view model. Single
 * permissions come first, then permission groups, then one notification entry. Each title is
 * resolved from a string resource, and each granted flag is read at call time.
 */
package app.coroutines

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.pelvidex.lighthouse.entity.mine.MultiplePermissionEntity
import com.pelvidex.lighthouse.entity.mine.NotificationPermissionEntity
import com.pelvidex.lighthouse.entity.mine.Permission
import com.pelvidex.lighthouse.entity.mine.PermissionEntity
import com.pelvidex.lighthouse.viewmodel.SystemPermissionViewModel

suspend fun permissionListCoroutine(
    viewModel: SystemPermissionViewModel
) {
    val permissions = mutableListOf<Permission>()
    // An entry counts as granted only when checkSelfPermission returns PERMISSION_GRANTED.
    viewModel.permissionItems.forEach { (title, permissionName) ->
        permissions.add(
            PermissionEntity(
                permission = permissionName,
                title = viewModel.getAppContext().getString(title),
                isGranted = ContextCompat.checkSelfPermission(
                    viewModel.getAppContext(), permissionName
                ) == PackageManager.PERMISSION_GRANTED
            )
        )
    }

    // A group's granted flag comes from the view model's check over all of the group's
    // permissions.
    viewModel.permissionGroups.forEach { (title, groupPermissions) ->
        permissions.add(
            MultiplePermissionEntity(
                title = viewModel.getAppContext().getString(title),
                permissions = groupPermissions,
                isGranted = viewModel.allPermissionsGranted(groupPermissions)
            )
        )
    }

    permissions.add(NotificationPermissionEntity(
        viewModel.getAppContext().getString(viewModel.notificationTitle),
        viewModel.isNotificationEnabled()))
    // The whole list is emitted once, after every entry is built.
    viewModel.mutablePermissions.emit(permissions)
}
