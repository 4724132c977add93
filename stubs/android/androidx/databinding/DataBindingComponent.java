// Stand-in for androidx.databinding.DataBindingComponent (no registry serves the runtime); the app
// passes it around only as a type.
package androidx.databinding;

public interface DataBindingComponent {
}
