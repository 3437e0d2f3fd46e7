// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served):
// the interface the data-binding compiler generates for binding-adapter instances. The app's
// layouts use only static adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
