/*
 * Static setters that inject an error handler, a screen metrics tracker and an item price
 * repository into a VariationOptionDialog by writing its package-visible fields directly. Each
 * call overwrites whatever value was there before.
 */
package app.dialogs;

import in.thebase.base.api.ApiErrorHandler;

import app.core.ScreenMetrics;
import in.thebase.base.infra.repository.ItemPriceRepository;

public final class ApiFragmentInjector {

    public static void setErrorHandler(
            final VariationOptionDialog receiver, ApiErrorHandler apiErrorHandler) {
        receiver.apiErrorHandler = apiErrorHandler;
    }

    public static void setTracker(final VariationOptionDialog receiver, ScreenMetrics tracker) {
        receiver.screenMetrics = tracker;
    }

    public static void setRepository(final VariationOptionDialog receiver, ItemPriceRepository repository) {
        receiver.itemPriceRepository = repository;
    }
}
