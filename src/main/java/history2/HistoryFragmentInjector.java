/*
 * Injects a HistoryViewModel into an ItemHistoryFragment by writing its viewModel field.
 */
package history2;

public final class HistoryFragmentInjector {
    public static void setViewModel(ItemHistoryFragment instance, HistoryViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
