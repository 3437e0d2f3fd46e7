// Stand-in: the obfuscated name under which the decompiled mappers and bindings take the
// data-binding component (androidx.databinding.DataBindingComponent).
package h.k;

import androidx.databinding.DataBindingComponent;

public interface e_2 extends DataBindingComponent {
}
