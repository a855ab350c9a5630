/* Stand-in for Bukkit's PluginManager: hands events to the @EventHandler methods of the registered listeners. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(BlockBreakEvent event) throws ReflectiveOperationException {
		for(Listener listener : listeners) {
			for(Method m : listener.getClass().getMethods()) {
				// Ignores EventPriority and non-public handlers, both of which Bukkit honours.
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event) && !(event.cancelled && m.getAnnotation(EventHandler.class).ignoreCancelled())) m.invoke(listener, event);
			}
		}
	}
}
