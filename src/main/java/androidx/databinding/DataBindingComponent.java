package androidx.databinding;

/**
 * The component that the data-binding compiler generates for an app whose binding adapters are all
 * static: it has no getters then.
 */
public interface DataBindingComponent {
}
