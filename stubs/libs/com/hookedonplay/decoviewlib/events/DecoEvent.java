// Plain stand-in (stubs/libs, arc chart): an arc event: show (or, with false, hide) the arcs; kept as given.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {

    /**
     * The library has more event types.
     */
    public enum EventType { EVENT_SHOW }

    private final EventType eventType;
    private final boolean show;

    DecoEvent(Builder b) {
        eventType = b.eventType;
        show = b.show;
    }

    public EventType getEventType() {
        return eventType;
    }

    public boolean getShow() {
        return show;
    }

    public static class Builder {
        private final EventType eventType;
        private final boolean show;

        public Builder(EventType eventType, boolean show) {
            this.eventType = eventType;
            this.show = show;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
