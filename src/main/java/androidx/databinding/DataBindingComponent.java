package androidx.databinding;

/**
 * The app's binding component: the data-binding compiler normally generates this interface per app.
 * This app's bindings use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
