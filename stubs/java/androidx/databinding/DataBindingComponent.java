// Stand-in for the data binding runtime (not served here): the component type a build generates
// when there are binding adapters; the project has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
