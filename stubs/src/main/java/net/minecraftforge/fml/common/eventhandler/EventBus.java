// Stand-in for Forge 1.12.2: hands events to the @SubscribeEvent methods of an object, or the static ones of a class.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.event.RegistryEvent;

public class EventBus {
    private final Map<Object, List<Method>> handlers = new LinkedHashMap<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        List<Method> methods = new ArrayList<>();
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            // A method with the wrong parameter count is skipped silently, where Forge throws
            // IllegalArgumentException.
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                    && Modifier.isStatic(method.getModifiers()) == isClass) {
                methods.add(method);
            }
        }
        handlers.put(target, methods);
    }

    public void unregister(Object target) {
        handlers.remove(target);
    }

    /**
     * Calls handlers in registration order, with no priorities, no cancellation and no result,
     * unlike Forge's bus.
     */
    public void post(Event event) {
        for (Map.Entry<Object, List<Method>> entry : new ArrayList<>(handlers.entrySet())) {
            for (Method method : entry.getValue()) {
                if (method.getParameterTypes()[0].isInstance(event) && acceptsGeneric(method, event)) {
                    try {
                        method.invoke(entry.getKey() instanceof Class ? null : entry.getKey(), event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException("Handler " + method + " failed", e);
                    }
                }
            }
        }
    }

    /** A registry event reaches only the handlers whose parameter names its type. */
    private static boolean acceptsGeneric(Method method, Event event) {
        if (!(event instanceof RegistryEvent.Register)) {
            return true;
        }
        Type type = method.getGenericParameterTypes()[0];
        return type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] == ((RegistryEvent.Register<?>) event).getGenericType();
    }
}
