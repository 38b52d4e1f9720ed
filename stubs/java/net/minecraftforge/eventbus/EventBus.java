// Stand-in for Forge's mod event bus: hands a posted event to the listeners for it.
package net.minecraftforge.eventbus;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraftforge.event.RegistryEvent;

public class EventBus {
	private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

	// Listens to the registry event of type.
	@SuppressWarnings("unchecked")
	public <T> void addGenericListener(Class<?> type, Consumer<T> listener) {
		listeners.add(new SimpleEntry<>(type, (Consumer<Object>) listener));
	}

	// Listens to the events other than registry events: here, client setup.
	@SuppressWarnings("unchecked")
	public <T> void addListener(Consumer<T> listener) {
		// Every non-registry event reaches these, whatever its class; Forge delivers only the
		// event type the consumer takes.
		listeners.add(new SimpleEntry<>(null, (Consumer<Object>) listener));
	}

	public void post(Object event) {
		for (var listener : listeners) {
			if (event instanceof RegistryEvent.Register<?> register ? register.getGenericType() == listener.getKey() : listener.getKey() == null) {
				listener.getValue().accept(event);
			}
		}
	}
}
