/*
 * A search bar built by inflating a layout into this RelativeLayout around a DropDownTextView, a
 * clear pane, a search icon or back button, and a click mask. Text edits toggle the clear pane and
 * send the query to a SearchListener. The IME search action trims the text and submits it only if
 * it is not empty. Focus changes show or hide the soft keyboard and the history dropdown.
 * Listeners are read when events fire, so they can be set at any time after construction, and
 * setOnClickListener is redirected to the mask.
 */
package in.thebase.base.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.thebase.base.R;

import app.deeplink.AppLog;
import app.deeplink.FormatUtils;

public class CustomSearchField extends RelativeLayout implements View.OnClickListener {

    /**
     * The inner input field; all text, focus and history-adapter operations go through it.
     */
    private DropDownTextView searchText;
    private FrameLayout closePane;
    private FocusListener focusListener;
    private SearchListener searchListener;
    private ActionType actionType = ActionType.icon;
    /**
     * An overlay view that receives clicks from setOnClickListener and is visible only while such
     * a listener is set.
     */
    private View mask;
    private InputMethodManager inputMethodManager;

    public CustomSearchField(Context context, AttributeSet attrs) {
        super(context, attrs);

        final Resources.Theme theme = context.getTheme();
        // No default style is used, and the array is recycled in finally so it is released even
        // when init throws, for example on an unknown action_type value.
        TypedArray customAttributes = theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomSearchField,
                0,
                0
        );
        try {
            init(context, customAttributes);
        } finally {
            customAttributes.recycle();
        }
    }

    /**
     * Maps the action_type XML integer to icon (0) or back (1).
     */
    public enum ActionType {
        icon(0),
        back(1);

        int number;

        ActionType(int value) {
            this.number = value;
        }

        int getNumber() {
            return number;
        }

        /**
         * A linear scan over the values; any number other than 0 or 1, for example 2 from XML,
         * throws and aborts construction.
         */
        public static ActionType fromNumber(int num) {
            for (ActionType field : values()) {
                if (field.getNumber() == num) return field;
            }
            throw new IllegalArgumentException("no such enum object for the number: " + num);
        }
    }

    private void init(Context context, TypedArray customAttributes) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Children are attached directly to this view, and every findViewById call below and in
        // setActionType depends on this having run first.
        inflater.inflate(R.layout.view_search_field, this, true);

        closePane = findViewById(R.id.pane_close);
        searchText = findViewById(R.id.text_search);
        mask = findViewById(R.id.mask);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the attribute is absent the value defaults to 0, which is icon.
        int actionTypeValue = (customAttributes != null) ? customAttributes.getInt(R.styleable.CustomSearchField_action_type, 0) : 0;
        setActionType(ActionType.fromNumber(actionTypeValue));

        // This must run after the views are looked up, because the listeners are attached to
        // closePane and searchText.
        setupListeners();
    }

    private void setupListeners() {
        closePane.setOnClickListener(this);
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do Nothing.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do Nothing.
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear pane shows only while there is text: typing "a" shows it, and deleting
                // back to empty hides it.
                if (s == null || s.length() == 0) {
                    closePane.setVisibility(GONE);
                } else {
                    closePane.setVisibility(VISIBLE);
                }

                // This fires for every edit, including setText and clearText, so changes made in
                // code also reach onQueryChanged.
                if (searchListener != null) {
                    searchListener.onQueryChanged(searchText, s.toString());
                }
            }
        });


        // Empty input returns true, which consumes the action so nothing else happens; after a
        // submit the handler returns false, so default handling still runs.
        searchText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchText.getText() == null || searchText.getText().length() == 0) {
                    return true;
                }
                // Text that trims to nothing is swallowed the same way as empty text.
                String query = FormatUtils.trimFullWidth(searchText.getText().toString());
                if (query.length() == 0) {
                    return true;
                }
                if (searchListener != null) {
                    searchListener.onSearchSubmit(searchText, query);
                }
                // Clearing focus triggers the focus callback with false, which hides the keyboard.
                searchText.clearFocus();
            }
            return false;
        });

        // DropDownTextView calls this listener only while it is attached to a window.
        searchText.setOnFocusChangeListenerBase((v, isFocused) -> {
            AppLog.logInfo("on focus change : %s", isFocused);
            // A BadTokenException thrown while showing the keyboard or dropdown is swallowed.
            try {
                if (focusListener != null) {
                    focusListener.onFocusChanged(isFocused);
                }
                if (isFocused) {
                    // The keyboard opens only if a SearchListener is set, but the dropdown is
                    // shown in either case.
                    showKeyboardAndSearch(v, searchText.getText().toString());
                    searchText.showDropDown();
                } else {
                    hideKeyboard(v);
                }
            } catch (WindowManager.BadTokenException e) {
            }
        });
    }

    /**
     * The adapter is cast to a raw ArrayAdapter, and the result is null until setSearchHistory has
     * been called.
     */
    public ArrayAdapter getSearchHistoryAdapter() {
        return (ArrayAdapter) searchText.getAdapter();
    }

    private void hideKeyboard(View v) {
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void hideKeyboardAndClearFocus() {
        hideKeyboard(searchText);
        searchText.clearFocus();
    }

    public interface FocusListener {
        /**
         * Called when focus has changed.
         */
        void onFocusChanged(boolean focused);
    }

    public interface SearchListener {
        /**
         * When user tap the discover text.
         */
        void onFocusSearch(@NonNull String query);
        /**
         * when start query changed.
         */
        void onQueryChanged(View searchText,@NonNull String query);
        /**
         * When user submit.
         */
        void onSearchSubmit(View searchText,@NonNull String query);
    }
    /**
     * Without a SearchListener, both the keyboard request and the onFocusSearch callback are
     * skipped.
     */
    private void showKeyboardAndSearch(View view, String query) {
        if (searchListener != null) {
            inputMethodManager.showSoftInput(view, 0);
            searchListener.onFocusSearch(query);
        }
    }

    public void setOnFocusListener(FocusListener l) {
        this.focusListener = l;
    }

    public void setOnSearchListener(SearchListener l) {
        this.searchListener = l;
    }

    /**
     * The null checks here and in the setters below cover a layout that has no text_search view.
     */
    public String getText() {
        if (searchText != null) {
            return searchText.getText().toString();
        }
        return "";
    }

    public void setText(String text) {
        if (searchText != null) {
            searchText.setText(text);
        }
    }

    public void setHint(String text) {
        if (searchText != null) {
            searchText.setHint(text);
        }
    }

    /**
     * Together with DropDownTextView.enoughToFilter always returning true, this lets the history
     * list filter and show even when the field is empty.
     */
    public void setSearchHistory(ArrayAdapter<?> arrayAdapter) {
        searchText.setThreshold(0);
        searchText.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();
    }

    /**
     * This goes through afterTextChanged, which hides the clear pane and reports an empty query.
     */
    public void clearText() {
        searchText.setText("");
    }

    public void requestSearchFocus() {
        searchText.requestFocus();
    }

    public void applyHintColor() {
        if (searchText != null) {
            searchText.setHintTextColor(getResources().getColor(R.color.text_hint));
        }
    }

    public void applyTextColor() {
        if (searchText != null) {
            searchText.setTextColor(getResources().getColor(R.color.text_search_home));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the clear pane registers this class as its click listener.
        if (view.getId() == R.id.pane_close) {
            clearText();
            // If the field already has focus, requesting focus again fires no focus event, so the
            // keyboard and dropdown logic does not rerun.
            requestSearchFocus();
        }
    }


    /**
     * Views are looked up on every call, so this works only after the layout has been inflated in
     * the constructor.
     */
    public void setActionType(ActionType type) {
        this.actionType = type;
        View iconSearch = findViewById(R.id.icon_search);
        View btnBack = findViewById(R.id.back_button);
        if (type == ActionType.icon) {
            iconSearch.setVisibility(VISIBLE);
            btnBack.setVisibility(GONE);
            btnBack.setOnClickListener(null);
        } else { // ActionType.back
            iconSearch.setVisibility(GONE);
            btnBack.setVisibility(VISIBLE);
            // The back button gets a click listener only in back mode; icon mode removes it.
            btnBack.setOnClickListener((view) -> onBackClicked(view));
        }
    }

    private void onBackClicked(View view) {
    }

    /**
     * This overrides View.setOnClickListener so the mask receives outside clicks instead of this
     * layout; passing null hides the mask again.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mask.setOnClickListener(l);
        if(l!=null) {
            mask.setVisibility(VISIBLE);
        } else {
            mask.setVisibility(GONE);
        }
    }
}
