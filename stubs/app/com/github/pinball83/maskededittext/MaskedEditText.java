// Stand-in for MaskedEditText (com.github.pinball83:masked-edittext), which is not served: an
// EditText that gives back the typed number.
package com.github.pinball83.maskededittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskedEditText extends EditText {

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getUnmaskedText() {
        return getText().toString();
    }
}
