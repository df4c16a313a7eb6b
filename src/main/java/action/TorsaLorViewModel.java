/*
 * Drives which of three screen states the follow list shows and exposes the login prompt and login
 * button models that the layout binds to. Each state change notifies the binding and updates both
 * child models together.
 */
package action;

import in.thebase.base.R;

import androidx.databinding.BaseObservable;

import app.inquiry.ui.InquiryChoiceViewModel;
import app.navigation.AppNavigator;
import app.notify.SessionHelper;

import binding.BR;

public class TorsaLorViewModel extends BaseObservable {

    private final LoginButtonModel loginButtonModel;
    private final InquiryChoiceViewModel loginPrompt;
    // 0: default, 1: login required, 2: no followed shops
    private int viewState = 0;
    private final SessionHelper loginSession;

    public TorsaLorViewModel(AppNavigator navigator, SessionHelper loginSession) {
        this.loginSession = loginSession;
        loginPrompt = new InquiryChoiceViewModel(() -> clearNavigation(navigator),
                R.string.follow_login_text_1, R.string.follow_login_text_2);
        loginButtonModel = new LoginButtonModel(navigator);
    }

    private static void clearNavigation(AppNavigator navigator) {
        // The prompt's action set in the constructor ends here, asking the navigator for a boolean
        // dialog with a null argument.
        navigator.showBooleanDialog(null);
    }

    public InquiryChoiceViewModel getLoginPrompt() {
        return loginPrompt;
    }

    public LoginButtonModel getLoginButtonModel() {
        return loginButtonModel;
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int viewState) {
        this.viewState = viewState;
        notifyPropertyChanged(BR.viewState);
        // State 1 shows the login prompt and state 2 enables the login button; state 0 hides the
        // prompt and disables the button.
        loginPrompt.setVisible(viewState == 1);
        loginButtonModel.setLoginEnabled(viewState == 2);
    }

    boolean refreshLoginState() {
        if (loginSession.needsRegistration()) {
            setViewState(1);
            return true;
        } else {
            setViewState(0);
            return false;
        }
    }

}
