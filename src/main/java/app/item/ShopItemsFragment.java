/*
 * Fragment that shows payment and shipping details for one key id by handing its view binding and
 * two injected repositories to a ShippingPaymentPresenter. newInstance stores the keys in the
 * arguments. onCreate runs the component's injection and reads the keys back, onCreateView builds
 * and starts a new presenter, and onDestroyView disposes it and drops the binding.
 */
package app.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import in.thebase.base.infra.repository.RemoteConfigRepository;
import in.thebase.base.view.fragment.BaseFragment;

import app.core.FragmentContext;
import app.payment.PaymentMethodRepository;

import ui.BelreNixBinding;

public class ShopItemsFragment extends BaseFragment {

    //region Fields
    protected PaymentMethodRepository apiClient;
    //endregion

    //region Fields
    protected RemoteConfigRepository itemRepository;
    private int position;
    private BelreNixBinding binding;
    private String keyId, keyName, keyUrl, keyShopName;
    private ShippingPaymentPresenter presenter;
    //endregion

    //region Private
    private void loadPresenter() {
        presenter = new ShippingPaymentPresenter(logger, keyId, binding, apiClient, itemRepository);
        presenter.load();
    }
    //endregion

    //region Public
    public static ShopItemsFragment newInstance(String keyId, String keyName, String keyUrl, String keyShopName) {
        // These four keys must match the ones read back in onCreate. Any null value is read back as
        // null.
        Bundle bundle = new Bundle();
        bundle.putString("key_id", keyId);
        bundle.putString("key_name", keyName);
        bundle.putString("key_url", keyUrl);
        bundle.putString("key_shop_name", keyShopName);
        ShopItemsFragment fragment = new ShopItemsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    //endregion

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, which is the first place that reads apiClient
        // and itemRepository.
        getComponent().injectItemBelreNixFragment(this);

        Bundle args = getArguments();
        if (args != null) {
            // newInstance never writes key_position, so for fragments built there getInt returns
            // its default of 0.
            position = args.getInt("key_position");
            keyId = args.getString("key_id");
            keyName = args.getString("key_name");
            keyUrl = args.getString("key_url");
            keyShopName = args.getString("key_shop_name");
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // logger is an inherited field, replaced here with a FragmentContext over the host
        // activity. The presenter and its adapter receive it in onCreateView.
        logger = new FragmentContext(activity, this.getClass());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BelreNixBinding.inflate(inflater, container, false);
        // A new presenter is built for each created view, because a disposed presenter cannot load
        // again.
        loadPresenter();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Disposing first makes a late response return early instead of touching views that
            // are going away.
            presenter.dispose();
            presenter = null;
        }
        // Cleared so the fragment no longer refers to the destroyed view tree between
        // onDestroyView and a new onCreateView.
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Drops the FragmentContext and, with it, the fragment's reference to the activity.
        logger = null;
        super.onDestroy();
    }
    //endregion
}
