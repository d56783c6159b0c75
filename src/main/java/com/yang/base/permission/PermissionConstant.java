/*
 * Android permission and permission-group name strings shared as constants by the permission
 * package; each value is the platform's identifier, passed as is to permission checks and
 * requests.
 */
package com.yang.base.permission;

public interface PermissionConstant {
    /**
     * Names ending in a group path (CALENDAR, CONTACTS, LOCATION and so on) are permission-group
     * names, not permissions; runtime checks and requests in PermissionPresenter work on
     * individual permission strings.
     */
    String CALENDAR = "android.permission-group.CALENDAR";
    /**
     * CAMERA is the single camera permission even though it sits in the calendar block; the camera
     * group name is GROUP_CAMERA below.
     */
    String CAMERA = "android.permission.CAMERA";
    String READ_CALENDAR = "android.permission.READ_CALENDAR";
    String WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";

    String CONTACTS = "android.permission-group.CONTACTS";
    String GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";
    String READ_CONTACTS = "android.permission.READ_CONTACTS";
    String WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";

    String LOCATION = "android.permission-group.LOCATION";
    String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";

    String MICROPHONE = "android.permission-group.MICROPHONE";
    String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    String PHONE = "android.permission-group.PHONE";
    String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    String CALL_PHONE = "android.permission.CALL_PHONE";
    String READ_CALL_LOG = "android.permission.READ_CALL_LOG";
    String WRITE_CALL_LOG = "android.permission.WRITE_CALL_LOG";
    /**
     * Unlike the others, this permission is in the com.android.voicemail namespace, not
     * android.permission.
     */
    String ADD_VOICEMAIL = "com.android.voicemail.permission.ADD_VOICEMAIL";
    String USE_SIP = "android.permission.USE_SIP";
    String PROCESS_OUTGOING_CALLS = "android.permission.PROCESS_OUTGOING_CALLS";

    String SENSORS = "android.permission-group.SENSORS";
    String BODY_SENSORS = "android.permission.BODY_SENSORS";

    String SMS = "android.permission-group.SMS";
    String SEND_SMS = "android.permission.SEND_SMS";
    String RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    String READ_SMS = "android.permission.READ_SMS";
    String RECEIVE_WAP_PUSH = "android.permission.RECEIVE_WAP_PUSH";
    String RECEIVE_MMS = "android.permission.RECEIVE_MMS";

    String STORAGE = "android.permission-group.STORAGE";
    String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    String GROUP_CAMERA = "android.permission-group.CAMERA";
}
