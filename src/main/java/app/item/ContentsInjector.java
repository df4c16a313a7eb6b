/*
 * Injector for ItemImagesFragment. One setter puts an app.navigation AppNavigator in imageLoader,
 * and the other puts a ShippingObservable in viewModel.
 */
package app.item;

import in.thebase.base.contents.item3.ItemImagesFragment;

import app.navigation.AppNavigator;

public final class ContentsInjector {
  public static void setImageLoader(ItemImagesFragment instance,
      AppNavigator imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setViewModel(ItemImagesFragment instance,
      ShippingObservable shippingViewModel) {
    instance.viewModel = shippingViewModel;
  }
}
