// Stand-in for the host, not the real API.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus
{
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    // Each @SubscribeEvent method with one parameter gets the events that are instances of its type.
    @Override
    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1)
                listeners.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event))
                        invoke(method, target, event);
                });
    }

    // A consumer gets every event posted here.
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener)
    {
        // Forge filters by the consumer's event type; here any other event makes a narrower
        // consumer throw ClassCastException.
        listeners.add((Consumer<Event>) listener);
    }

    @Override
    public boolean post(Event event)
    {
        // Canceling does not skip later listeners here, unlike Forge.
        for (Consumer<Event> listener : listeners)
            listener.accept(event);
        return event.isCanceled();
    }

    private static void invoke(Method method, Object target, Event event)
    {
        try
        {
            method.invoke(target, event);
        }
        catch (InvocationTargetException e)
        {
            throw new RuntimeException(e.getCause());
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
