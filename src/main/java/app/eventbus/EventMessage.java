/*
 * Immutable event-bus message: an int code plus optional text and an untyped payload that
 * subscribers must cast.
 */
package app.eventbus;

/**
 * 通过 EventBus 传递的消息：消息码、文本、附带数据
 */
public class EventMessage {

    private final int code;
    private final String message;
    private final Object data;

    /**
     * The shorter constructors leave the missing text and data as null.
     */
    public EventMessage(int code) {
        this(code, null, null);
    }

    public EventMessage(int code, String message) {
        this(code, message, null);
    }

    public EventMessage(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
