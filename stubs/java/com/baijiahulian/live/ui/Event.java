// Stand-in for the Baijiayun live SDK with UI (com.baijiahulian.live.ui): the event sent when the live room closes.
package com.baijiahulian.live.ui;

public class Event {

    public static class LiveFinishEvent {
    }
}
