/*
 * Wraps each Firebase component's factory so that building the component runs between Trace.begin
 * and Trace.end, tagged with the component's name. Components whose name is null are added
 * unchanged, and the list keeps the registrar's order.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TraceComponentRegistrar implements ComponentRegistrarProcessor {

  private static Object runTraced(String tag, Component<?> component, ComponentContainer container) {
    try {
      Trace.begin(tag);
      return component.getFactory().create(container);
    } finally {
      Trace.end();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> list = new ArrayList<>();
    for (Component<?> component : registrar.getComponents()) {
      String tag = component.getName();
      if (tag != null) {
        // The lambda needs the unwrapped component, and the loop variable is reassigned on the
        // next line, so it is copied first.
        Component<?> finalComponent = component;
        component = ((Component<Object>) component).withFactory((container) -> runTraced(tag, finalComponent, container));
      }
      list.add(component);
    }
    return list;
  }
}
