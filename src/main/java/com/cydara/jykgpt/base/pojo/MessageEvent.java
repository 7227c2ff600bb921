/*
 * Immutable event that carries a single int code, set at construction.
 */
package com.cydara.jykgpt.base.pojo;

/**
 * EventBus消息，event取值见Constant
 */
public class MessageEvent {
    private int event;

    public MessageEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
