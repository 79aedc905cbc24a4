/*
 * A value posted on the JMessage EventBus. The constructor sets only the type, while Builder sets
 * both the type and the conversation.
 */
package com.selvarel.aaa.jmessage.utils;

import cn.jpush.im.android.api.model.Conversation;

/**
 * An event posted on the JMessage EventBus ({@code cn.jpush.im.android.eventbus.EventBus}).
 */
public class Event {
    private final EventType type;
    private Conversation conversation;

    public Event(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        /**
         * The type is null if setType was never called. build copies both fields, and it can write
         * the private conversation field directly because Builder is nested in Event.
         */
        public Event build() {
            Event event = new Event(type);
            event.conversation = conversation;
            return event;
        }
    }
}
