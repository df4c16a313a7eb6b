/*
 * Rewrites a registrar's component list so that each named component's factory runs between a
 * TraceStack push and pop of its name; unnamed components pass through unchanged and the list
 * keeps the registrar's order.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import components.DependencyContainer;
import components.RegisteredComponent;
import components.RegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named component so that its creation runs inside a trace section.
 */
public class TracedComponentRegistrar implements RegistrarProcessor {

    private static Object wrapWithTrace(
            String name, RegisteredComponent<?> instance, DependencyContainer c) {

        // The pop sits in finally so the trace stack stays balanced even when the factory throws.
        try {
            TraceStack.push(name);
            return instance.getFactory().create(c);
        } finally {
            TraceStack.pop();
        }
    }

    @Override
    public List<RegisteredComponent<?>> processRegistrar(ComponentRegistrar registrar) {
        List<RegisteredComponent<?>> result = new ArrayList<>();

        for (RegisteredComponent<?> instance : registrar.getComponents()) {
            final String name = instance.getName();
            if (name != null) {
                // instance is reassigned just below, so the lambda cannot capture it; original
                // keeps the unwrapped component whose factory the wrapper calls.
                final RegisteredComponent<?> original = instance;
                instance =
                        instance.withFactory(
                                c -> wrapWithTrace(name, original, c)
                        );
            }
            result.add(instance);
        }
        return result;
    }
}
