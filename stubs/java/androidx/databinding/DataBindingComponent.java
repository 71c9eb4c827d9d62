package androidx.databinding;

/**
 * Stand-in for the AndroidX data binding runtime (not served): the component type that generated
 * bindings pass around. This app binds no adapters, so it has no members.
 */
public interface DataBindingComponent {
}
