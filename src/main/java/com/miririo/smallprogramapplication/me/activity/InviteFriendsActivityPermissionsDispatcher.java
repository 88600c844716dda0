/*
 * Gates InviteFriendsActivity.applyPermission behind storage read and write permissions.
 * applyPermissionWithCheck runs it at once when both are held and otherwise requests them with
 * this class's request code. onRequestPermissionsResult runs it only for that code and only when
 * every result is a grant.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class InviteFriendsActivityPermissionsDispatcher {
  /**
   * Matched in onRequestPermissionsResult; results for any other code are ignored.
   */
  private static final int REQUEST_APPLYPERMISSION = 5;

  private static final String[] PERMISSION_APPLYPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private InviteFriendsActivityPermissionsDispatcher() {
  }

  static void applyPermissionWithCheck(InviteFriendsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_APPLYPERMISSION)) {
      target.applyPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_APPLYPERMISSION, REQUEST_APPLYPERMISSION);
    }
  }

  static void onRequestPermissionsResult(InviteFriendsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_APPLYPERMISSION:
      // A denial does nothing, so the save or share that was requested never happens and the user
      // gets no message.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.applyPermission();
        }
      break;
      default:
      break;
    }
  }
}
