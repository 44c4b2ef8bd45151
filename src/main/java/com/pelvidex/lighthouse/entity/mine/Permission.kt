/*
 * Three permission rows share a title and a mutable selected flag that starts from the grant
 * state: one permission, a group of permissions, or notifications.
 */
package com.pelvidex.lighthouse.entity.mine

abstract class Permission(val title: String, var selected: Boolean)

class PermissionEntity(val permission: String, title: String, isGranted: Boolean) : Permission(title, isGranted)

class MultiplePermissionEntity(title: String, val permissions: List<String>, isGranted: Boolean) : Permission(title, isGranted)

class NotificationPermissionEntity(title: String, isGranted: Boolean) : Permission(title, isGranted)
