package utils;

import android.text.Editable;
import android.text.TextWatcher;

/** TextWatcher adapter: override only the callbacks needed. */
public abstract class EditTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
