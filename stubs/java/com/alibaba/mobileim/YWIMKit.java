// Plain stand-in for Alibaba OpenIM's YWIMKit (com.alibaba.mobileim, customer-service chat SDK), which
// is not served. There is no chat service in this build: the chatting intent opens ChattingActivity,
// a plain screen saying the service is unavailable, and the conversation list is an empty page.
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.EServiceContact;

public class YWIMKit {
    private final Context mContext;

    public YWIMKit(Context context) {
        mContext = context.getApplicationContext();
    }

    public Intent getChattingActivityIntent(EServiceContact contact) {
        Intent intent = new Intent(mContext, ChattingActivity.class);
        intent.putExtra(ChattingActivity.EXTRA_CONTACT, contact.getUserId());
        return intent;
    }

    public Fragment getConversationFragment() {
        return new ConversationFragment();
    }

    /** The user's conversations: none, as there is no chat service. */
    public static class ConversationFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(getActivity());
            text.setGravity(Gravity.CENTER);
            text.setText("暂无会话");
            return text;
        }
    }
}
