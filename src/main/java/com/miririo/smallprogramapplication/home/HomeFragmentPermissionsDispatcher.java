/*
 * Guards calls to the fragment's haveP behind the CALL_PHONE runtime permission: havePWithCheck
 * runs it at once when the permission is held and otherwise asks for it under request code 2, and
 * onRequestPermissionsResult later maps the answer to haveP, neverP or noP.
 */
package com.miririo.smallprogramapplication.home;

import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
    private static final int REQUEST_HAVEP = 2;
    private static final String[] PERMISSION_HAVEP = {"android.permission.CALL_PHONE"};

    private HomeFragmentPermissionsDispatcher() {
    }

    static void havePWithCheck(HomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_HAVEP)) {
            target.haveP();
        } else {
            target.requestPermissions(PERMISSION_HAVEP, REQUEST_HAVEP);
        }
    }

    static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_HAVEP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.haveP();
                } else {
                    // A denial with no rationale to show is sent to neverP; a denial where a
                    // rationale should be shown goes to noP.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HAVEP)) {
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
