/*
 * Edit text for a price: it forwards every text change to one PriceChangeListener and rewrites its
 * text on focus changes, showing plain digits while focused and the text built from the
 * price_format string once focus leaves. getPrice reads the text back, ignoring commas.
 */
package in.thebase.base.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import in.thebase.base.R;

import app.deeplink.AppLog;

public class PriceEditText extends AppCompatEditText {
    private PriceChangeListener changeListener = null;

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initListeners();
    }

    private void initListeners() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changeListener != null) {
                    changeListener.onChanged(PriceEditText.this);
                }
            }
        });

        // Because setText fires the watcher, these focus rewrites also notify changeListener.
        setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(v, hasFocus));
    }

    private void handleFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            // For example "1,200" reads as 1200 and is shown as "1200" for editing; a price of 0
            // or below leaves the field empty.
            long price = getPrice();
            if (price <= 0) {
                setText("");
            } else {
                setText(String.valueOf(price).trim());
            }
        } else {
            // Reformats whatever was typed; unreadable or zero input gives -1 and so empty text.
            setPrice(getPrice());
        }
    }

    public long getPrice() {
        // Empty text, "0" and anything Long.valueOf rejects all return -1, so -1 stands for no
        // price.
        String str = getText().toString().trim().replaceAll(",", "");

        if (str.length() > 0 && !str.equals("0")) {
            try {
                return Long.valueOf(str);
            } catch (NumberFormatException e) {
                AppLog.logError(e);
            }
        }

        return -1;
    }

    public void setPrice(long price) {
        String text = "";

        // Negative prices, including the -1 from getPrice, give empty text.
        if (0 <= price) {
            text = String.format(getContext().getString(R.string.price_format), price).trim();
        }
        setText(text);
    }

    public void setTextChangeListener(PriceChangeListener listener) {
        this.changeListener = listener;
    }


    public interface PriceChangeListener {
        void onChanged(PriceEditText view);
    }
}
