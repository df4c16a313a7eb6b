package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates in an app. This app's bindings call no
 * adapter through a component, so it declares no getter.
 */
public interface DataBindingComponent {
}
