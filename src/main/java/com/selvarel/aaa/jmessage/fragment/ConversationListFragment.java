/*
 * Lists the JMessage conversations and opens the chat for the one the user taps. The fragment is
 * registered on the JMessage EventBus from onCreate until onDestroy. initView builds the list and
 * its adapter, lazyLoad does the first load, and every later trigger goes through
 * refreshConversations. Those later triggers check viewCreated first, because refreshConversations
 * needs the adapter and empty view that initView creates.
 */
package com.selvarel.aaa.jmessage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.eventbus.EventBus;

import com.selvarel.aaa.R;
import com.selvarel.aaa.jmessage.activity.ChatActivity;
import com.selvarel.aaa.jmessage.utils.Event;
import com.selvarel.aaa.jmessage.utils.EventType;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main tab 1: the logged-in user's JMessage conversations, newest first, each with its last
 * message. Tapping one opens {@link ChatActivity}. The list is read again when the tab comes back
 * to the front, when JMessage logs in or a conversation is created, and on logout (event 101).
 */
public class ConversationListFragment extends BaseFragment {
    private RecyclerView rvConversations;
    private TextView tvEmpty;
    /**
     * Holds the adapter's data, and refreshConversations replaces its contents each time it runs.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    /**
     * No arguments are passed, because the fragment reads everything it shows from JMessage.
     */
    public static ConversationListFragment newInstance() {
        return new ConversationListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus stops calling the fragment
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    public void initView() {
        rvConversations = findView(R.id.rv_conversations);
        tvEmpty = findView(R.id.tv_conversation_empty);
        rvConversations.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ConversationAdapter();
        rvConversations.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        refreshConversations();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is read again each time the fragment comes back to the front, so changes made
        // in ChatActivity appear here.
        if (viewCreated) {
            refreshConversations();
        }
    }

    /**
     * Events from the JMessage EventBus.
     */
    public void onEventMainThread(Event event) {
        // The bus finds this method by its name and calls it on the main thread. HEAD_MESSAGE
        // events, and any events that arrive before the view exists, are ignored.
        if (viewCreated && (event.getType() == EventType.JMESSAGE_LOGIN_SUCCESS
                || event.getType() == EventType.createConversation)) {
            refreshConversations();
        }
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {
        // 101 is sent after logout, when the list belongs to nobody.
        if (viewCreated && eventMessage.what == 101) {
            refreshConversations();
        }
    }

    private void refreshConversations() {
        conversations.clear();
        // A null list from the SDK is treated as no conversations.
        List<Conversation> list = JMessageClient.getConversationList();
        if (list != null) {
            conversations.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // The empty text is shown only when the reloaded list has no entries.
        tvEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Conversation conversation = conversations.get(position);
            holder.tvTitle.setText(conversation.getTitle());
            Message latest = conversation.getLatestMessage();
            // A missing latest message, or one that is not text, shows a blank line. This also
            // clears any text left over from a recycled row.
            if (latest != null && latest.getContentType() == ContentType.text) {
                holder.tvLast.setText(((TextContent) latest.getContent()).getText());
            } else {
                holder.tvLast.setText("");
            }
            // The listener is set again on every bind and captures this row's conversation, so a
            // recycled row opens the conversation it now shows.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // These extra keys are the ones ChatActivity reads to find the conversation and
                // set its title.
                intent.putExtra("targetId", conversation.getTargetId());
                intent.putExtra("targetAppKey", conversation.getTargetAppKey());
                intent.putExtra("conv_title", conversation.getTitle());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvTitle;
            final TextView tvLast;

            Holder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_conversation_title);
                tvLast = itemView.findViewById(R.id.tv_conversation_last);
            }
        }
    }
}
