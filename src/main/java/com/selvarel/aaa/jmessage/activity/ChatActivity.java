/*
 * Shows one single conversation and sends text into it. onCreate takes the conversation from
 * JMessage, creates it when none exists locally, and closes the screen if neither step gives one.
 * The messages list is both the adapter's data and what refreshMessages rebuilds from the
 * conversation. That rebuild runs when the screen opens and after each successful send, so new
 * rows appear only then.
 */
package com.selvarel.aaa.jmessage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.selvarel.aaa.R;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one user: the messages so far of the single conversation with the target named by the
 * extras {@code targetId} and {@code targetAppKey} (titled {@code conv_title}), and a box that
 * sends a text message into it.
 */
public class ChatActivity extends BaseActivity {
    private RecyclerView rvMessages;
    private EditText etInput;
    private Conversation conversation;
    /**
     * Backs MessageAdapter, and refreshMessages replaces its contents as a whole rather than
     * editing single rows.
     */
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String targetId = getIntent().getStringExtra("targetId");
        String targetAppKey = getIntent().getStringExtra("targetAppKey");
        ((TextView) findViewById(R.id.tv_chat_title)).setText(getIntent().getStringExtra("conv_title"));
        rvMessages = findViewById(R.id.rv_chat_messages);
        etInput = findViewById(R.id.et_chat_input);
        // An existing local conversation is used first, and one is created only when that lookup
        // gives null.
        conversation = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(targetId, targetAppKey);
        }
        if (conversation == null) {
            // Nobody is logged in to JMessage any more.
            showToast("登录失效，请重新登录");
            finish();
            return;
        }
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        rvMessages.setAdapter(adapter);
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> sendText());
        refreshMessages();
    }

    private void sendText() {
        String text = etInput.getText().toString().trim();
        // Input is trimmed first, so blank or whitespace-only text sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message message = conversation.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                // Status 0 means the send succeeded and the list is reloaded to show the message.
                // Any other status shows the SDK's description as a toast.
                if (status == 0) {
                    refreshMessages();
                } else {
                    showToast(desc);
                }
            }
        });
        JMessageClient.sendMessage(message);
        // The box is cleared as soon as the message is handed to sendMessage, before the send
        // result comes back.
        etInput.setText("");
    }

    private void refreshMessages() {
        // Clears and reloads every message, then notifyDataSetChanged redraws all rows because no
        // finer change is tracked.
        messages.clear();
        messages.addAll(conversation.getAllMessage());
        adapter.notifyDataSetChanged();
        // Skipped when the list is empty, where size() - 1 would be -1. Otherwise the view scrolls
        // to the newest message at the bottom.
        if (!messages.isEmpty()) {
            rvMessages.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Left empty, so this screen does nothing with these events.
     */
    @Override
    public void onEventMessage(EventMessage message) {

    }

    /**
     * One row per message: sent ones on the right, received ones on the left.
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Message message = messages.get(position);
            // Sent messages align to the end and received ones to the start, using the same row
            // layout.
            holder.tvMessage.setGravity(message.getDirect() == MessageDirect.send ? Gravity.END : Gravity.START);
            if (message.getContentType() == ContentType.text) {
                holder.tvMessage.setText(((TextContent) message.getContent()).getText());
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvMessage;

            Holder(View itemView) {
                super(itemView);
                tvMessage = itemView.findViewById(R.id.tv_chat_message);
            }
        }
    }
}
