/*
 * Binds one followed shop into a row and handles its three click targets. bind loads the logo
 * through Glide, sets the name, rebuilds two analytics events and shows whichever of the follow or
 * unfollow button fits the shop's current flag. Both buttons go to onFollowClicked, which decides
 * by that flag, not by which button was tapped. Follow and unfollow requests report through
 * callbacks that flip the buttons at start, revert them on error and write the new flag into the
 * shop on completion.
 */
package action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsEvent;
import app.api.TorsaLorRepository;
import app.core.FragmentContext;
import app.decoration.BaseViewHolder;
import app.glide.util.GlideHelper;
import app.dravilia.ImageTransforms;
import app.navigation.AppNavigator;
import app.notify.NavigationHelper;
import app.shop.args.FollowBuilder;
import app.shop.args.ShopBuilder;

import com.bumptech.glide.RequestManager;

import in.thebase.base.R;

import com.bumptech.glide.request.RequestOptions;

/**
 * Row for one followed shop. Tapping the row opens the shop's items; the follow and unfollow
 * buttons change the follow state through TorsaLorRepository.
 */
public class TorsaLorViewHolder extends BaseViewHolder<TorsaLorListItem>
        implements View.OnClickListener {

    private ImageView logoImage;
    private TextView shopNameView;
    private AppNavigator navigator;
    private app.navigation3.AppNavigator shopNavigator;
    private FollowListShopViewData shop;
    public View followPane;
    public Button followButton;
    public Button unfollowButton;

    private AnalyticsEvent followTracker;
    private AnalyticsEvent unfollowTracker;

    public TorsaLorViewHolder(FragmentContext context, View view, AppNavigator navigator, app.navigation3.AppNavigator shopNavigator) {
        super(context, view);
        this.navigator = navigator;
        this.shopNavigator = shopNavigator;
        followPane = view.findViewById(R.id.pane_follow);
        followButton = (Button) view.findViewById(R.id.btn_follow);
        unfollowButton = (Button) view.findViewById(R.id.btn_unfollow);
        logoImage = (ImageView) view.findViewById(R.id.img_logo);
        shopNameView = (TextView) view.findViewById(R.id.txt_shop_name);

        // The holder itself listens to both buttons and the whole row pane; onClick tells them
        // apart by view id.
        followButton.setOnClickListener(this);
        unfollowButton.setOnClickListener(this);
        view.findViewById(R.id.pane_follow_list).setOnClickListener(this);
    }

    public static TorsaLorViewHolder create(FragmentContext context, ViewGroup parent, AppNavigator navigator, app.navigation3.AppNavigator shopNavigator) {
        LayoutInflater inflater = LayoutInflater.from((context.getContext()));
        View v = inflater.inflate(R.layout.view_follow_shop_list_item,
                parent, false);
        return new TorsaLorViewHolder(context, v, navigator, shopNavigator);
    }

    protected void clearLogo() {
        logoImage.setImageDrawable(null);
    }

    public void bind(TorsaLorListItem item) {
        // Clearing first keeps a recycled row from showing the previous shop's logo while the new
        // one loads, and leaves it empty when no request manager is available.
        clearLogo();
        shop = item.shop;
        // Both events are rebuilt on every bind so they carry the bound shop's id and name:
        // followTracker is sent on a row tap, unfollowTracker after each completed follow or
        // unfollow.
        followTracker = new ShopBuilder("followShops")
                .setShopId(item.shop.getShopId())
                .setShopName(item.shop.getName()).build();
        unfollowTracker = new FollowBuilder("followShops")
                .setShopId(item.shop.getShopId())
                .setShopName(item.shop.getName()).build();
        RequestManager requestManager = GlideHelper.getRequestManager(context);
        if (requestManager != null) {
            // The image is loaded at the fixed ImageTransforms size, with the no-shop drawable
            // shown until it arrives.
            RequestOptions options =
                    new RequestOptions()
                            .override(ImageTransforms.width, ImageTransforms.height)
                            .placeholder(R.drawable.ic_shop_none);
            requestManager.load(shop.getLogo()).apply(options).into(logoImage);
        }

        shopNameView.setText(shop.getName());
        updateButtons(shop.isFollowing());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_follow || id == R.id.btn_unfollow) {
            onFollowClicked();
        } else if (id == R.id.pane_follow_list) {
            onShopClicked();
        }
    }

    private void onFollowClicked() {
        // Nothing happens until a shop is bound and the context is an AppCompatActivity.
        if (shop != null && context != null
                && context instanceof AppCompatActivity) {
            if (!shop.isFollowing()) {
                TorsaLorRepository.follow(shop.getShopId(), followCallback);
            } else {
                // Unfollowing goes through a dialog first; onLoginResult only sends the request
                // when the dialog reports true.
                navigator.showUnfollowDialog(result -> onLoginResult(result));
            }
        }
    }

    private void onLoginResult(boolean followSessionExists) {
        if (followSessionExists) {
            TorsaLorRepository.unfollow(shop.getShopId(), unfollowCallback);
        }
    }

    private void onShopClicked() {
        if (shop != null && context != null) {
            shopNavigator.openShopItems(context, shop.getShopId());
            if (followTracker != null) {
                followTracker.send();
            }
        }
    }

    private void updateButtons(boolean following) {
        if (following) {
            followButton.setVisibility(View.GONE);
            unfollowButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            unfollowButton.setVisibility(View.GONE);
        }
    }

    /**
     * The callbacks are created once per holder and read the shop field when they run, so they act
     * on whichever shop is bound at that moment, not necessarily the one that was tapped.
     */
    private NavigationHelper.NavigationCallback followCallback = new NavigationHelper.NavigationCallback() {

        @Override
        public void onStart() {
            // Buttons switch before the request finishes and onError switches them back; the
            // shop's flag only changes in onComplete, so after a failed request a later bind still
            // shows the old state.
            updateButtons(true);
        }

        @Override
        public void onComplete() {
            if (unfollowTracker != null) {
                unfollowTracker.setFollow(true);
                unfollowTracker.send();
            }
            shop.setFollowing(true);
        }


        @Override
        public void onError(@NonNull Throwable error) {
            updateButtons(false);
        }
    };

    private NavigationHelper.NavigationCallback unfollowCallback = new NavigationHelper.NavigationCallback() {
        @Override
        public void onStart() {
            updateButtons(false);
        }

        @Override
        public void onComplete() {
            if (unfollowTracker != null) {
                unfollowTracker.setFollow(false);
                unfollowTracker.send();
            }
            shop.setFollowing(false);
        }

        @Override
        public void onError(@NonNull Throwable error) {
            updateButtons(true);
        }
    };

}
