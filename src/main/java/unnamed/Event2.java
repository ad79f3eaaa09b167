/*
 * Immutable event value: an optional integer code, a required payload and a required priority,
 * read through the Event getters and compared, hashed and printed by value.
 */
package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

public final class Event2 extends Event {
    public final Integer code;
    public final Object payload;
    public final Priority priority;

    /**
     * Only code may be null; payload and priority are checked here so equals and hashCode can
     * dereference them without null tests.
     */
    public Event2(Integer code, Object payload, Priority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override // unnamed.Event
    public Integer getCode() {
        return this.code;
    }

    @Override // unnamed.Event
    public Object getPayload() {
        return this.payload;
    }

    @Override // unnamed.Event
    public Priority getPriority() {
        return this.priority;
    }

    @Override // java.lang.Object
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Event qualifies and is read through its getters, so an Event2 can equal a different
        // Event type holding the same three values.
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        Integer code = this.code;
        return (code != null ? code.equals(event.getCode()) : event.getCode() == null) && this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority());
    }

    @Override // java.lang.Object
    public int hashCode() {
        Integer code = this.code;
        // A null code counts as 0; each step multiplies by 1000003 and XORs in the next field,
        // starting from 1000003 ^ codeHash.
        return ((((1000003 ^ (code == null ? 0 : code.hashCode())) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }
}
