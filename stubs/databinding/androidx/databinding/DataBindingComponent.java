/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves:
 * the component type that the generated bindings pass around. This app's layouts use no binding
 * adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
