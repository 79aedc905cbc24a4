package com.selvarel.aaa.jmessage.utils;

/**
 * Kinds of {@link Event} posted on the JMessage EventBus.
 */
public enum EventType {
    /** The JMessage login finished. */
    JMESSAGE_LOGIN_SUCCESS,
    /** A new single conversation was created; the event carries it. */
    createConversation,
    /** The message counts shown in the header may have changed. */
    HEAD_MESSAGE
}
