package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for JMessage's {@code Message}: one message of a single conversation, seen from the
 * user who owns the conversation.
 */
public class Message {
    final String fromUser;
    final String toUser;
    final MessageContent content;
    final long createTime;
    private final MessageDirect direct;
    BasicCallback onSendComplete;

    Message(String fromUser, String toUser, MessageContent content, long createTime, MessageDirect direct) {
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.content = content;
        this.createTime = createTime;
        this.direct = direct;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    /**
     * The callback {@code JMessageClient.sendMessage} answers when the message is stored.
     */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendComplete = callback;
    }
}
