/*
 * In-process publish-subscribe driven by reflection, reached through the lazily created singleton
 * from getDefault. register scans the subscriber's class for public, single-parameter methods
 * annotated with Subscribe and stores them keyed by that object. post walks every stored
 * subscriber and invokes each method whose parameter class name equals the event's class name.
 * These calls run synchronously on the posting thread. register, unregister and post synchronize
 * on the bus, so a post blocks registration until all handlers return.
 */
package com.hpplay.happyplay.ent.event;

import com.hpplay.happyplay.ent.util.LogUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private final static String TAG = "LeboEvent";
    private final static int CAPACITY = 64;
    private final static int BUFFER_LIMIT = 4 * 1024;
    private final static int MAX_BUFFER = 5192;
    // abstract, static, bridge and synthetic methods are never subscribers
    private final static int MODIFIERS_IGNORE = 0x1448;

    /**
     * Keyed by the subscriber object itself, so its equals and hashCode decide whether a second
     * register is treated as a duplicate.
     */
    private Map<Object, List<Method>> subscribers = new HashMap<Object, List<Method>>();

    private static EventBus instance;

    /**
     * The unsynchronized null check is repeated inside the synchronized createInstance before
     * building the bus.
     */
    public static EventBus getDefault() {
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    private synchronized static void createInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
    }

    /**
     * Empties the map and drops the singleton, so the next getDefault returns a new bus with no
     * registrations.
     */
    public static void reset() {
        if (instance != null) {
            instance.subscribers.clear();
            instance = null;
        }
    }

    public synchronized void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }

        if (subscribers.containsKey(subscriber)) {
            subscribers.remove(subscriber);
        }
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }

        // A subscriber already in the map is not rescanned. One with no qualifying methods is
        // never stored, so each of its registers scans again.
        if (!subscribers.containsKey(subscriber)) {
            findSubscriberMethods(subscriber);
        }
    }

    private void findSubscriberMethods(Object subscriber) {
        List<Method> methods = null;
        try {
            methods = new ArrayList<Method>();
            Method[] allMethods = null;

            try {
                // getDeclaredMethods covers only methods declared on the subscriber's own class,
                // not inherited ones. The getMethods fallback lists public methods, inherited ones
                // included.
                allMethods = subscriber.getClass().getDeclaredMethods();
            } catch (Exception e) {
                LogUtil.e(TAG, e);
                try {
                    allMethods = subscriber.getClass().getMethods();
                } catch (Exception e2) {
                    LogUtil.e(TAG, e2);
                    allMethods = null;
                }
            }

            if (allMethods != null && allMethods.length != 0) {
                for (Method method : allMethods) {
                    int modifiers = method.getModifiers();
                    if ((modifiers & Modifier.PUBLIC) != 0 &&
                            (modifiers & MODIFIERS_IGNORE) == 0) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        // Annotated methods with zero or several parameters are logged and
                        // skipped, not registered.
                        if (parameterTypes.length == 1) {
                            Subscribe subscribeAnnotation = method.getAnnotation(Subscribe.class);
                            if (subscribeAnnotation != null) {
                                methods.add(method);
                            }
                        } else {
                            if (method.isAnnotationPresent(Subscribe.class)) {
                                String methodName = method.getDeclaringClass().getName() + "." + method.getName();
                                LogUtil.w(TAG, "@LeboSubscribe method " + methodName +
                                        "must have exactly 1 parameter but has " + parameterTypes.length);
                            }
                        }

                    } else {
                        if (method.isAnnotationPresent(Subscribe.class)) {
                            String methodName = method.getDeclaringClass().getName() + "." + method.getName();
                            LogUtil.w(TAG, methodName + " is a illegal @Subscribe method: " +
                                    "must be public, non-static, and non-abstract");
                        }
                    }
                }

                // Objects without any subscriber method are left out of the map.
                if (methods.size() > 0) {
                    subscribers.put(subscriber, methods);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public synchronized void post(Object event) {
        try {
            // A copy is walked, so a subscriber may register or unregister while it handles the
            // event.
            for (Map.Entry<Object, List<Method>> entry
                    : new ArrayList<Map.Entry<Object, List<Method>>>(subscribers.entrySet())) {
                Object subscriber = entry.getKey();
                List<Method> subscribes = entry.getValue();
                // Any exception, including one thrown inside a handler, is caught once outside
                // both loops. The remaining subscribers for that event are then not invoked.
                for (Method subscribe : subscribes) {
                    // Example: an instance of a subclass of ModifyMirrorQRCodeModeEvent does not
                    // reach a method whose parameter is ModifyMirrorQRCodeModeEvent.
                    if (event.getClass().getName().equals(subscribe.getParameterTypes()[0].getName())) {
                        subscribe.invoke(subscriber, event);

                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }
}
