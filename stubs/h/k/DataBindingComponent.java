// Stand-in: the name under which TextPairBindingImpl takes the data-binding component
// (androidx.databinding.DataBindingComponent), in the obfuscated package h.k.
package h.k;

public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
