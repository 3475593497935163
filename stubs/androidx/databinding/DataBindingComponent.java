/*
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding, which no
 * registry reachable here serves). The app's bindings use no binding-adapter components.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
