package androidx.databinding;

/**
 * The component through which data binding reaches instance binding adapters. The data-binding
 * compiler writes this interface for each app (no library holds it); this app's bindings use only
 * static adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
