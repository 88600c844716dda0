/*
 * Runs MeFragment.applyPermissionWithCheck only once CALL_PHONE is held. If the permission is
 * already granted it runs at once. Otherwise the fragment requests it under code 6, and
 * onRequestPermissionsResult runs the action only when that code comes back granted.
 */
package com.miririo.smallprogramapplication.me;

import permissions.dispatcher.PermissionUtils;

final class MeFragmentPermissionsDispatcher {
  private static final int REQUEST_APPLYPERMISSIONWITHCHECK = 6;

  private static final String[] PERMISSION_APPLYPERMISSIONWITHCHECK = new String[] {"android.permission.CALL_PHONE"};

  private MeFragmentPermissionsDispatcher() {
  }

  static void applyPermissionWithCheckWithCheck(MeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_APPLYPERMISSIONWITHCHECK)) {
      target.applyPermissionWithCheck();
    } else {
      target.requestPermissions(PERMISSION_APPLYPERMISSIONWITHCHECK, REQUEST_APPLYPERMISSIONWITHCHECK);
    }
  }

  static void onRequestPermissionsResult(MeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_APPLYPERMISSIONWITHCHECK:
      // Every entry must be granted; an empty result array counts as refused.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.applyPermissionWithCheck();
        }
      break;
      // Other request codes are ignored, and a refusal under code 6 does nothing.
      default:
      break;
    }
  }
}
