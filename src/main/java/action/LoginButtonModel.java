/*
 * Holds a bindable enabled flag for a button and opens the recommended shop list through the
 * navigator when clicked; the click handler itself does not check the flag.
 */
package action;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.navigation.AppNavigator;

import binding.BR;

public class LoginButtonModel extends BaseObservable {

    private final AppNavigator navigator;
    private boolean enabled = false;

    public LoginButtonModel(AppNavigator navigator) {
        this.navigator = navigator;
    }

    @Bindable
    public boolean isLoginEnabled() {
        return enabled;
    }

    public void onLoginClick(View view) {
        navigator.openRecommendedShopList();
    }

    public void setLoginEnabled(boolean enabled) {
        this.enabled = enabled;
        // Makes bound views re-read isLoginEnabled so the button follows the new value.
        notifyPropertyChanged(BR.loginEnabled);
    }

}
