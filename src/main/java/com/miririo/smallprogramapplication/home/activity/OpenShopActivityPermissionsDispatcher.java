/*
 * Runs OpenShopActivity.haveCall behind a CALL_PHONE check. haveCallWithCheck calls it at once
 * when the permission is held, and otherwise requests it with code 0. onRequestPermissionsResult
 * matches that code and calls haveCall, noCall or neverCall.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OpenShopActivityPermissionsDispatcher {
  private static final int REQUEST_HAVECALL = 0;

  private static final String[] PERMISSION_HAVECALL = new String[]{"android.permission.CALL_PHONE"};

  private OpenShopActivityPermissionsDispatcher() {
  }

  static void haveCallWithCheck(OpenShopActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_HAVECALL)) {
      target.haveCall();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_HAVECALL, REQUEST_HAVECALL);
    }
  }

  static void onRequestPermissionsResult(OpenShopActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_HAVECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.haveCall();
      } else {
        // When no rationale is due after a denial, it is treated as never-ask-again and neverCall
        // runs; a plain denial goes to noCall.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HAVECALL)) {
          target.neverCall();
        } else {
          target.noCall();
        }
      }
      break;
      default:
      break;
    }
  }
}
