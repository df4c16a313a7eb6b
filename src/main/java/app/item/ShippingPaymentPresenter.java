/*
 * Loads payment methods and shipping details for keyId and lays them out as a single-column list
 * in the binding's RecyclerView. load clears the list and subscribes to the repository on a
 * computation thread. onResponse then runs on the main thread: it appends a payment section, plus
 * a shipping section when the new UI is off, and refreshes the adapter. dispose ends the
 * subscription and drops the context and recycler references. load must not run after dispose, so
 * an owner needs a new presenter for each view.
 */
package app.item;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import in.thebase.base.R;
import in.thebase.base.api.ResponseBase1;
import in.thebase.base.api.responses.responsev1.PaymentMethodAndShippingResponse;
import in.thebase.base.infra.repository.RemoteConfigRepository;
import in.thebase.base.models.payment_method_and_shipping.AvailablePaymentMethod;
import in.thebase.base.models.payment_method_and_shipping.FeeByPrefecture;
import in.thebase.base.models.payment_method_and_shipping.FreeShipping;
import in.thebase.base.models.payment_method_and_shipping.ShippingMethod;

import java.util.ArrayList;
import java.util.List;

import adapters.PaymentShippingAdapter;

import app.core.FragmentContext;

import app.decoration.BaseDataItem;
import app.decoration.BaseItemAdapter;
import app.decoration.RecyclerHelper;

import app.deeplink.ToastHelper;

import app.payment.PaymentMethodRepository;

import app.shop.items.DescriptionItem;
import app.shop.items.EmptyItem;
import app.shop.items.FeeByPrefectureListItem;
import app.shop.items.PaymentMethodItem;
import app.shop.items.ShippingMethodItem;
import app.shop.items.TitleItem;

import ui.BelreNixBinding;

public class ShippingPaymentPresenter {
    //region Fields
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set by dispose and read by onResponse, so a response that arrives after teardown is ignored.
     */
    private boolean disposed = false;
    private Context context;
    private RecyclerHelper recyclerHelper;
    @NonNull
    protected PaymentMethodRepository paymentMethodRepository;
    @NonNull
    protected RemoteConfigRepository remoteConfigRepository;
    private final String keyId;
    //endregion

    //region Constructor
    public ShippingPaymentPresenter(@NonNull FragmentContext logger,
                                    String keyId,
                                    @NonNull BelreNixBinding binding,
                                    @NonNull PaymentMethodRepository paymentMethodRepository,
                                    @NonNull RemoteConfigRepository remoteConfigRepository) {
        context = logger.getContext();
        this.keyId = keyId;
        this.paymentMethodRepository = paymentMethodRepository;
        this.remoteConfigRepository = remoteConfigRepository;
        // A span count of one gives a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        recyclerHelper = new RecyclerHelper(context, binding.list, layoutManager);
        recyclerHelper.setAdapter(new PaymentShippingAdapter(logger));
    }

    //endregion

    //region Private
    private void onError(Throwable t) {
        // Errors only show a toast; the list stays in the cleared state that load left it in.
        ToastHelper.showStringRes(context, R.string.pay_ship_error);
    }

    private void onResponse(PaymentMethodAndShippingResponse response) {
        // After dispose, context and recyclerHelper are null, so going on would fail.
        if (disposed) {
            return;
        }
        // In maintenance mode the maintenance notice is shown, and no items are added or
        // refreshed.
        if (response.isMaintenance()) {
            ResponseBase1.showMaintenance(response);
        } else {
            BaseItemAdapter adapter = recyclerHelper.getAdapter();
            // Resets the paging state that load set before the request. load has already emptied
            // the items list, so the sections below are appended to an empty list.
            adapter.resetPaging();
            recyclerHelper.setTopMargin(R.dimen.item_pay_ship_top_margin);
            List<BaseDataItem> items = adapter.getItems();
            List<AvailablePaymentMethod> list = response.getPaymentMethods();
            FreeShipping freeShipping = response.getFreeShipping();
            // These defaults apply when the response has no shipping block: the method loop then
            // runs zero times and the type stays empty.
            List<ShippingMethod> methods = new ArrayList<>();
            String type = "";
            if (response.getShipping() != null) {
                type = response.getShipping().getType();
                methods = response.getShipping().getMethods();
            }
            boolean hasFreeShipping = freeShipping != null && freeShipping.isAvailable();
            // The payment section appears only with at least one method: a title, an EmptyItem,
            // then one row per method.
            if (list != null && list.size() > 0) {
                items.add(TitleItem.of(context.getString(R.string.pay_ship_payment_title)));
                items.add(EmptyItem.of());
                for (AvailablePaymentMethod paymentMethod : list) {
                    items.add(PaymentMethodItem.of(paymentMethod));
                }
            }
            // The shipping section needs the new-UI flag off and either at least one shipping
            // method or available free shipping. With free shipping and no methods, it shows only
            // the title and descriptions.
            if (!remoteConfigRepository.isNewUiEnabled() && ((methods.size() > 0) || hasFreeShipping)) {
                items.add(TitleItem.of(context.getString(R.string.pay_ship_shipment_title)));
                items.add(EmptyItem.of());
                items.add(DescriptionItem.of(context.getString(R.string.pay_ship_shipping_description)));
                if (hasFreeShipping) {
                    // The free-shipping threshold fills the placeholder in the formatted string.
                    String descriptionWithPrice = context.getString(R.string.pay_ship_shipping_free_description, freeShipping.getThreshold());
                    items.add(DescriptionItem.of(descriptionWithPrice));
                }
                for (ShippingMethod method : methods) {
                    items.add(ShippingMethodItem.of(type, method));
                    List<FeeByPrefecture> feeByPref = method.getFeeByPrefectures();
                    List<FeeByPrefecture> prefList = new ArrayList<>();
                    String previous = "";
                    // group consecutive prefectures of the same area into one list item
                    for (FeeByPrefecture pref : feeByPref) {
                        if (!TextUtils.equals(pref.getArea(), previous)) {
                            if (prefList.size() > 0) {
                                items.add(FeeByPrefectureListItem.of(prefList));
                                prefList = new ArrayList<>();
                            }
                            previous = pref.getArea();
                        }
                        prefList.add(pref);
                    }
                    // Emits the last group, which the loop never emits itself because it flushes
                    // only when the area changes.
                    if (prefList.size() > 0) {
                        items.add(FeeByPrefectureListItem.of(prefList));
                    }
                }
            }
            // A single refresh after all sections have been appended.
            adapter.notifyItemsChanged();
        }
    }
    //endregion

    //region Public
    public void dispose() {
        // The flag is set first, so a callback already queued on the main thread returns early. A
        // disposed CompositeDisposable does not keep new subscriptions, so the presenter cannot be
        // reused.
        disposed = true;
        context = null;
        recyclerHelper = null;
        disposables.dispose();
    }

    public void load() {
        // Precondition: dispose has not run, or recyclerHelper is null here.
        BaseItemAdapter adapter = recyclerHelper.getAdapter();
        adapter.getItems().clear();
        adapter.setPagingState(1);

        // subscribeOn puts the subscription on the computation scheduler wherever it sits in the
        // chain. observeOn brings both callbacks to the main thread, where they touch views.
        disposables.add(paymentMethodRepository.fetchPaymentMethodAndShipping(keyId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(
                        this::onResponse,
                        this::onError
                )
        );

        // Refreshes at once, so the emptied list is shown while the request is in flight.
        adapter.notifyItemsChanged();
    }

    //endregion
}
