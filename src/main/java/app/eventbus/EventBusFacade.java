/*
 * Routes every call to the default EventBus instance. If addIndex runs before anything touches
 * that default, it replaces the default with one built from a generated subscriber index. The
 * IfAbsent and IfRegistered variants check registration first, so repeated calls do not throw.
 */
package app.eventbus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * EventBus 的统一入口。post(EventMessage) 用于发送消息，register(Object) 用于订阅。
 */
public final class EventBusFacade {

    private EventBusFacade() {
    }

    /**
     * 在第一次使用 EventBus 之前调用，装入编译期生成的索引
     */
    public static void addIndex(SubscriberInfoIndex index) {
        try {
            // installDefaultEventBus throws if the default instance was already created; the
            // exception is only printed.
            EventBus.builder().addIndex(index).installDefaultEventBus();
        } catch (EventBusException e) {
            // 默认实例已经建好，索引装不进去，退回反射查找
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     */
    public static void post(EventMessage message) {
        EventBus.getDefault().post(message);
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void registerIfAbsent(Object subscriber) {
        // EventBus throws when a subscriber is registered twice, so the check comes first.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterIfRegistered(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
