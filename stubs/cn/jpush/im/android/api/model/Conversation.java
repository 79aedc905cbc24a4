package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;

import java.util.List;

/**
 * Stand-in for JMessage's {@code Conversation}: the single conversation of the logged-in user
 * (its owner) with one target user. Its messages live in {@link LocalStore}.
 */
public class Conversation {
    private final String owner;
    private final String targetId;
    private final String targetAppKey;

    Conversation(String owner, String targetId, String targetAppKey) {
        this.owner = owner;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
    }

    /**
     * Gives the logged-in user's conversation with {@code userName}, adding it to their list when
     * it is new; null when nobody is logged in.
     */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return LocalStore.createConversation(userName, appKey);
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    /**
     * The target's nickname, or their user name when they have none.
     */
    public String getTitle() {
        return LocalStore.title(targetId);
    }

    /**
     * Every message between the owner and the target, oldest first.
     */
    public List<Message> getAllMessage() {
        return LocalStore.messages(owner, targetId);
    }

    /**
     * The newest message, or null when there is none yet.
     */
    public Message getLatestMessage() {
        List<Message> messages = getAllMessage();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Makes a text message from the owner to the target; it is stored when it is sent with
     * {@code JMessageClient.sendMessage}.
     */
    public Message createSendTextMessage(String text) {
        return new Message(owner, targetId, new TextContent(text), System.currentTimeMillis(), MessageDirect.send);
    }
}
