// Plain stand-in for OpenIM's EServiceContact (com.alibaba.mobileim, not served): the customer
// service account a chat is opened with ("shop:staff"); groupId picks a staff group, which the
// stand-in (no chat service) has no use for.
package com.alibaba.mobileim.conversation;

public class EServiceContact {
    /** Whether the chat may move to the shop's main account; kept as the app sets it. */
    public boolean changeToMainAccount = true;
    private final String mUserId;

    public EServiceContact(String userId, int groupId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }
}
