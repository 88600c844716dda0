/*
 * Guards the album save behind READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
 * yesExternalStorageWithCheck calls yesExternalStorage at once when both permissions are held;
 * otherwise it requests them with code 1. When the activity forwards the result, a granted
 * verification triggers the save. Otherwise, neverExternalStorage runs when no rationale should be
 * shown, and noExternalStorage runs when one should.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SeeTemplateActivityPermissionsDispatcher {
  private static final int REQUEST_YESEXTERNALSTORAGE = 1;

  private static final String[] PERMISSION_YESEXTERNALSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private SeeTemplateActivityPermissionsDispatcher() {
  }

  static void yesExternalStorageWithCheck(SeeTemplateActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_YESEXTERNALSTORAGE)) {
      target.yesExternalStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_YESEXTERNALSTORAGE, REQUEST_YESEXTERNALSTORAGE);
    }
  }

  static void onRequestPermissionsResult(SeeTemplateActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_YESEXTERNALSTORAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.yesExternalStorage();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_YESEXTERNALSTORAGE)) {
          target.neverExternalStorage();
        } else {
          target.noExternalStorage();
        }
      }
      break;
      default:
      break;
    }
  }
}
