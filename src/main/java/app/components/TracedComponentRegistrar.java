/*
 * Wraps every named component of a Firebase registrar so that building it runs inside a
 * FirebaseTrace section labelled with the component name. Unnamed components pass through
 * unchanged, and the original order is kept.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component component : registrar.getComponents()) {
            final String name = component.getName();
            if (name != null) {
                // component is reassigned below, so the unwrapped one is kept in a final local for
                // the new factory to delegate to, rather than calling itself.
                final Component original = component;
                component = component.withFactory(new ComponentFactory() {

                    @Override
                    public Object create(ComponentContainer componentContainer) {
                        try {
                            FirebaseTrace.pushTrace(name);
                            return original.getFactory().create(componentContainer);
                        } finally {
                            FirebaseTrace.popTrace();
                        }
                    }
                });
            }
            components.add(component);
        }
        return components;
    }
}
