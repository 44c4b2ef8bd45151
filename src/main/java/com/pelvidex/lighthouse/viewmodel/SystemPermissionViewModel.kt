/*
 * Reports the grant status of a fixed set of permissions: single runtime permissions, groups that
 * count as granted only when all members are granted, and notification access. The entries live in
 * a StateFlow list of Permission objects. init fills this list through permissionListCoroutine.
 * refreshPermission re-checks every entry against the system, writes the result into its selected
 * flag, and then calls permissionListCoroutine again. The notification check uses
 * NotificationManagerCompat on API 24 and above, and hidden AppOpsManager members reached by
 * reflection on older versions.
 */
package com.pelvidex.lighthouse.viewmodel

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.pelvidex.lighthouse.entity.mine.MultiplePermissionEntity
import com.pelvidex.lighthouse.entity.mine.NotificationPermissionEntity
import com.pelvidex.lighthouse.entity.mine.Permission
import com.pelvidex.lighthouse.entity.mine.PermissionEntity
import com.weltevik.lighthouse.hd.R
import app.coroutines.permissionListCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SystemPermissionViewModel(application: Application) : BaseViewModel(application) {

    fun allPermissionsGranted(permission: List<String>): Boolean {
        // An empty list returns true, because all holds for no elements.
        return permission.all { ContextCompat.checkSelfPermission(getAppContext(), it) == PackageManager.PERMISSION_GRANTED }
    }

    fun isNotificationEnabled(): Boolean {
        val compat = NotificationManagerCompat.from(getAppContext())
        // Below API 24 the compat helper is not used, and the op check is made through reflection
        // instead.
        val isOpened = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            compat.areNotificationsEnabled()
        } else {
            val mAppOps = getAppContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val appInfo = getAppContext().applicationInfo
            val pkg: String = getAppContext().applicationContext.packageName
            val uid = appInfo.uid
            try {
                // Hidden AppOpsManager API, looked up by reflection
                val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass
                    .getMethod("checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
                val opPostNotificationValue = appOpsClass
                    .getDeclaredField("OP_POST_NOTIFICATION")
                // The field is static, so the object passed to get is ignored.
                val value = opPostNotificationValue.get(Int::class.javaObjectType) as Int
                val result = checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) as Int
                // Any mode other than MODE_ALLOWED counts as disabled.
                result == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) {
                // Any failure, including a missing method or field or a null AppOpsManager
                // receiver, is treated as enabled.
                true
            }
        }
        return isOpened
    }

    fun refreshPermission() {
        // viewModelScope runs on the main dispatcher, so these system checks, including the
        // reflective call, run on the main thread.
        viewModelScope.launch {
            // Entries are updated in place, then a freshly built list is emitted, so the StateFlow
            // sees a new value.
            mutablePermissions.value.forEach {
                when (it) {
                    is PermissionEntity -> {
                        val permission = it.permission
                        it.selected = ContextCompat.checkSelfPermission(getAppContext(), permission) == PackageManager.PERMISSION_GRANTED
                    }

                    is MultiplePermissionEntity -> {
                        // A group is selected only when every permission in it is granted.
                        it.selected = this@SystemPermissionViewModel.allPermissionsGranted(it.permissions)
                    }

                    is NotificationPermissionEntity -> {
                        it.selected = this@SystemPermissionViewModel.isNotificationEnabled()
                    }
                }
            }
            permissionListCoroutine(this@SystemPermissionViewModel)
        }
    }

    /**
     * Delegates to refreshPermission, which reads each entry's state from the system.
     */
    fun setPermissionState(granted: Boolean) = refreshPermission()

    /**
     * Each pair links a title string resource to one manifest permission.
     */
    val permissionItems: List<Pair<Int, String>> = listOf(
        R.string.permission_camera to Manifest.permission.CAMERA,
        R.string.permission_mic to Manifest.permission.RECORD_AUDIO,
        R.string.permission_contacts to Manifest.permission.READ_CONTACTS,
    )

    /**
     * One title covers several permissions, and the group is shown as granted only when all of
     * them are granted.
     */
    val permissionGroups: List<Pair<Int, List<String>>> = listOf(
        R.string.permission_location to listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    )

    val notificationTitle: Int = R.string.permission_notification

    /**
     * Declared before init, so it is initialized before the launch below runs.
     */
    val mutablePermissions: MutableStateFlow<List<Permission>> = MutableStateFlow(emptyList())

    val permissions: StateFlow<List<Permission>> = mutablePermissions.asStateFlow()

    init {
        // Builds the initial entries; refreshPermission later updates their selected flags.
        viewModelScope.launch { permissionListCoroutine(this@SystemPermissionViewModel) }
    }
}
