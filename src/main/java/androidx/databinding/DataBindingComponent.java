package androidx.databinding;

/** As the data-binding compiler generates it: the app declares no binding-adapter components. */
public interface DataBindingComponent {
}
