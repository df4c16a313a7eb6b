/*
 * Static setters that each write one dependency field of TorsaLorListFragment, reaching its
 * protected fields through package access, so the class has to stay in the fragment's package.
 */
package action;

import app.api.TorsaLorRepository;
import app.navigation.AppNavigator;

import io.reactivex.disposables.CompositeDisposable;

public final class TorsaLorFragmentFields {

    public static void setDisposables(TorsaLorListFragment instance,
                                      CompositeDisposable disposables) {
        // The fragment reads these fields from onCreateView onward, so every setter must have run
        // before then; a null passed here only fails when the fragment first uses the field.
        instance.disposables = disposables;
    }

    public static void setFollowService(TorsaLorListFragment instance,
                                        TorsaLorRepository followService) {
        instance.followService = followService;
    }

    public static void setShopNavigator(TorsaLorListFragment instance,
                                        app.navigation3.AppNavigator shopNavigator) {
        instance.shopNavigator = shopNavigator;
    }

    public static void setNavigator(TorsaLorListFragment instance,
                                    AppNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void setViewModel(TorsaLorListFragment instance,
                                    TorsaLorViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
