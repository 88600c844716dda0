/*
 * Gates the fragment's storage work behind the read and write external storage permissions.
 * havePWithCheck calls haveP at once if both are already held; otherwise it asks the system with
 * request code 3. The fragment must pass its permission result to onRequestPermissionsResult.
 * There, the same code leads to haveP when every permission was granted, and to neverP or noP when
 * any was denied.
 */
package com.miririo.smallprogramapplication.middle.fragment;

import permissions.dispatcher.PermissionUtils;

final class DailyExplosionsFragmentPermissionsDispatcher {
    private static final int REQUEST_HAVEP = 3;

    private static final String[] PERMISSION_HAVEP = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private DailyExplosionsFragmentPermissionsDispatcher() {
    }

    static void havePWithCheck(DailyExplosionsFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_HAVEP)) {
            target.haveP();
        } else {
            target.requestPermissions(PERMISSION_HAVEP, REQUEST_HAVEP);
        }
    }

    static void onRequestPermissionsResult(DailyExplosionsFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_HAVEP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.haveP();
                } else {                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HAVEP)) {
                        // A denial where no rationale is due is handled as the permanent-denial
                        // case; a denial where a rationale is still due goes to noP.
                        target.neverP();
                    } else {
                        target.noP();
                    }
                }
                break;
            default:
                break;
        }
    }
}
