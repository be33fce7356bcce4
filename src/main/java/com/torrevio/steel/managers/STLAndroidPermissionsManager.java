/*
 * Checks Android runtime permissions from an Activity or a Fragment and asks the system for any
 * that are not yet granted. Every check first stores its callback in the shared static callback
 * field, which replaces any earlier one. If nothing is missing, it calls that callback at once
 * with true. Otherwise it sends a permission request with a request code and leaves the callback
 * unanswered. Single-permission checks pick the request code from the permission name, while list
 * checks go through checkPermissions.
 */
package com.torrevio.steel.managers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torrevio.steel.callbacks.OnPermissionGrantedCallback;

import java.util.ArrayList;
import java.util.List;

public class STLAndroidPermissionsManager {

    /**
     * permission request codes
     */
    public static final int FINE_LOCATION_PERMISSION_RESULT = 1;
    /**
     * COARSE is also the default code for every list check through the three-argument
     * checkPermissions, whatever permissions the list holds.
     */
    public static final int COARSE_LOCATION_PERMISSION_RESULT = 2;
    public static final int SMS_PERMISSION_RESULT = 3;
    public static final int CONTACTS_PERMISSION_RESULT = 4;
    public static final int CAMERA_PERMISSION_RESULT = 5;
    public static final int BLUETOOTH_PERMISSION_RESULT = 6;

    /**
     * permissions callbacks
     */
    public static OnPermissionGrantedCallback callback;
    public static final String accessFinePermission = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String accessCoarsePermission = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String contactsPermission = Manifest.permission.READ_CONTACTS;
    public static final String cameraPermission = Manifest.permission.CAMERA;

    /**
     * permissions lists
     */
    private static final ArrayList<String> locationPermissions = new ArrayList<String>() {
        {
            add(accessFinePermission);
            add(accessCoarsePermission);
        }
    };

    private static final ArrayList<String> contactsPermissions = new ArrayList<String>() {
        {
            add(contactsPermission);
        }
    };

    private static final ArrayList<String> cameraPermissions = new ArrayList<String>() {
        {
            add(cameraPermission);
        }
    };

    private static final ArrayList<String> smsPermissions = new ArrayList<String>() {
        {
            add(Manifest.permission.SEND_SMS);
            add(Manifest.permission.READ_SMS);
            add(Manifest.permission.READ_PHONE_STATE);
        }
    };

    /**
     * Public and mutable. It is filled with the scan and connect permissions only on API level S
     * and above. Below that it stays empty, so a check over it finds nothing missing and reports
     * granted at once.
     */
    public static final ArrayList<String> bluetoothPermissions = new ArrayList<String>() {
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_SCAN);
                add(Manifest.permission.BLUETOOTH_CONNECT);
            }
        }
    };

    /**
     * Passes a null callback, so the static callback field is cleared and nothing is notified when
     * the permission is already granted.
     */
    public static void checkPermission(AppCompatActivity activity, String permission) {
        checkPermission(activity, permission, null);

    }

    /**
     * Requests only this one permission. When it is already granted, the callback (if any) gets
     * true synchronously. Otherwise the answer arrives later through the system permission result
     * with the chosen code, and this method calls nothing back.
     */
    public static void checkPermission(Activity activity, String permission, OnPermissionGrantedCallback callback) {
        STLAndroidPermissionsManager.callback = callback;
        int permissionRequestCode = 0;
        // Fine location gives 1, camera gives 5, and contacts or phone numbers give 4. Any other
        // permission, including coarse location, keeps code 0.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionRequestCode = 1;
                break;
            case Manifest.permission.CAMERA:
                permissionRequestCode = 5;
                break;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.READ_PHONE_NUMBERS:
                permissionRequestCode = 4;
                break;
        }
        if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            /*
             * Request Permissions
             */
            ActivityCompat.requestPermissions(activity,
                    new String[]{permission},
                    permissionRequestCode);
        } else {
            /*
             * All permissions already granted
             */
            if (callback != null) {
                callback.onPermissionGranted(true);
            }
        }
    }

    /**
     * Fragment version of the same check. Its switch has no case for the phone numbers permission,
     * so that permission gets code 0 here.
     */
    public static void checkPermission(Fragment fragment, String permission, OnPermissionGrantedCallback callback) {
        STLAndroidPermissionsManager.callback = callback;
        int permissionRequestCode = 0;
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionRequestCode = 1;
                break;
            case Manifest.permission.CAMERA:
                permissionRequestCode = 5;
                break;
            case Manifest.permission.READ_CONTACTS:
                permissionRequestCode = 4;
                break;
        }
        // When the fragment has no context, the request is skipped and the else branch reports
        // true to the callback without checking.
        if (fragment.getContext() != null
                && ContextCompat.checkSelfPermission(fragment.getContext(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            // The request goes through the fragment, so the result is delivered to the fragment
            // rather than to its activity.
            fragment.requestPermissions(new String[]{permission}, permissionRequestCode);
        } else {
            /*
             * All permissions already granted
             */
            if (callback != null) {
                callback.onPermissionGranted(true);
            }
        }
    }

    /**
     * @param permissions the permissions to ask for
     * @param activity    the Activity on which permissions are asked
     * @return true if any permission is not already granted, false otherwise
     */
    public static boolean checkPermissions(List<String> permissions, Activity activity, OnPermissionGrantedCallback callback) {
        // Uses request code 2 whatever the list holds, so contact, camera and bluetooth list
        // requests also arrive with code 2.
        return checkPermissions(permissions, activity, COARSE_LOCATION_PERMISSION_RESULT, callback);
    }

    /**
     * Returns true as soon as one permission is missing. This only means a request was needed, not
     * that one was sent.
     */
    public static boolean checkPermissions(List<String> permissions, Activity activity, int requestCode, OnPermissionGrantedCallback callback) {
        STLAndroidPermissionsManager.callback = callback;
        boolean requestPermissions = false;
        // Stops at the first missing permission. An empty list never enters the loop, so it counts
        // as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions = true;
                break;
            }
        }
        if (requestPermissions) {
            // The whole list is sent, including entries that are already granted.
            String[] permissionsString = permissions.toArray(new String[permissions.size()]);
            // No request is sent when the callback is null. The callback-less wrappers, such as
            // checkLocationPermissions(activity), therefore only report whether something is
            // missing.
            if (callback != null) {
                ActivityCompat.requestPermissions(activity, permissionsString, requestCode);
            }
        } else {
            /*
             * All permissions already granted
             */
            if (callback != null) {
                callback.onPermissionGranted(true);
            }
        }
        return requestPermissions;
    }


    public static boolean checkLocationPermissions(Activity activity) {
        return checkLocationPermissions(activity, null);
    }

    public static boolean checkLocationPermissions(Activity activity, OnPermissionGrantedCallback callback) {
        return checkPermissions(locationPermissions, activity, callback);
    }

    public static boolean checkContactPermissions(Activity activity, OnPermissionGrantedCallback callback) {
        return checkPermissions(contactsPermissions, activity, callback);
    }

    public static boolean checkCameraPermissions(Activity activity) {
        return checkCameraPermissions(activity, null);
    }

    public static boolean checkCameraPermissions(Activity activity, OnPermissionGrantedCallback callback) {
        return checkPermissions(cameraPermissions, activity, callback);
    }


    /**
     * Goes through the single-permission Fragment path, so it uses request code 5 and returns no
     * result.
     */
    public static void checkCameraPermissions(Fragment fragment, OnPermissionGrantedCallback callback) {
        checkPermission(fragment, Manifest.permission.CAMERA, callback);
    }

    public static boolean checkBluetoothPermissions(Activity activity) {
        return checkPermissions(bluetoothPermissions, activity, null);
    }

    public static boolean checkBluetoothPermissions(Activity activity, OnPermissionGrantedCallback callback) {
        return checkPermissions(STLAndroidPermissionsManager.bluetoothPermissions, activity, callback);
    }
}
