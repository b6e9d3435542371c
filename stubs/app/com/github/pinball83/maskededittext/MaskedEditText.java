// Stand-in for MaskedEditText (com.github.pinball83:masked-edittext), which is not served: an
// EditText that formats what is typed into the app:mask pattern ('#' is a slot for a typed
// character, every other mask character is fixed) and gives back the typed characters only.
package com.github.pinball83.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskedEditText extends EditText {

    private static final char SLOT = '#';

    private String mask = "";
    private boolean formatting;

    public MaskedEditText(Context context) {
        super(context);
        init(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            mask = readMask(context, attrs);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                reformat(s);
            }
        });
        if (!TextUtils.isEmpty(mask) && length() > 0) {
            reformat(getText());
        }
    }

    // app:mask, found by its name (the namespace URI recorded for it depends on the build).
    private static String readMask(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("mask".equals(attrs.getAttributeName(i))) {
                String value = attrs.getAttributeValue(i);
                if (value != null && value.startsWith("@")) {
                    value = context.getString(attrs.getAttributeResourceValue(i, 0));
                }
                return value == null ? "" : value;
            }
        }
        return "";
    }

    public String getUnmaskedText() {
        CharSequence text = getText();
        if (text == null) {
            return "";
        }
        return TextUtils.isEmpty(mask) ? text.toString() : unmask(text);
    }

    private void reformat(Editable s) {
        if (formatting || TextUtils.isEmpty(mask)) {
            return;
        }
        int cursor = Selection.getSelectionEnd(s);
        int typedBeforeCursor = cursor < 0 ? -1 : unmask(s.subSequence(0, Math.min(cursor, s.length()))).length();
        String formatted = format(unmask(s));
        if (formatted.contentEquals(s)) {
            return;
        }
        formatting = true;
        try {
            s.replace(0, s.length(), formatted);
        } finally {
            formatting = false;
        }
        if (typedBeforeCursor >= 0) {
            Selection.setSelection(s, cursorAfterTyped(formatted, typedBeforeCursor));
        }
    }

    // Lines the text up with the mask from the left: a character equal to the fixed mask
    // character at its place is part of the mask, any other one fills the next '#' slot.
    private String unmask(CharSequence text) {
        StringBuilder typed = new StringBuilder();
        int m = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (m < mask.length() && mask.charAt(m) != SLOT && mask.charAt(m) == c) {
                m++;
                continue;
            }
            while (m < mask.length() && mask.charAt(m) != SLOT) {
                m++;
            }
            if (m >= mask.length()) {
                break;
            }
            typed.append(c);
            m++;
        }
        return typed.toString();
    }

    // Fixed characters are written only before a typed character, so deleting backwards works.
    private String format(String typed) {
        StringBuilder out = new StringBuilder();
        int t = 0;
        for (int m = 0; m < mask.length() && t < typed.length(); m++) {
            char c = mask.charAt(m);
            out.append(c == SLOT ? typed.charAt(t++) : c);
        }
        return out.toString();
    }

    private int cursorAfterTyped(String formatted, int typedCount) {
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (seen == typedCount) {
                return i;
            }
            if (mask.charAt(i) == SLOT) {
                seen++;
            }
        }
        return formatted.length();
    }
}
