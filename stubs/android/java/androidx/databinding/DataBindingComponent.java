// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the members the app's binding classes use.
package androidx.databinding;

/** The set of binding adapters a binding may be given; the app passes none (null) or the default. */
public interface DataBindingComponent {
}
