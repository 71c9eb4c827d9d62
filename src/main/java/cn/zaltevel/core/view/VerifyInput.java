/*
 * Shows a row of digit boxes, each with a bottom-line background, and collects the code through an
 * invisible number field laid over them. The box row is child 0 of this frame and the field is
 * child 1. The text watcher set up in init copies the field's text one character per box and
 * reports every change to the optional input listener. When the text reaches the set length, the
 * optional completion listener receives the whole code. setVerifyLength rebuilds the box row and
 * resets the field's length limit, so both stay in step with verifyLength.
 */
package cn.zaltevel.core.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.zaltevel.core.R;
import cn.zaltevel.core.util.DensityUtil;

/**
 * 密码输入的输入框
 */

public class VerifyInput extends FrameLayout {
    private OnInputOverListener listener;
    private OnInputListener inputListener;
    /**
     * Box text size in sp, the default unit of TextView.setTextSize.
     */
    private float textSize = 32;
    /**
     * Sets both the number of boxes and the field's maximum length. The watcher's loops assume the
     * row holds exactly this many boxes.
     */
    private int verifyLength = 4;
    private int margin;
    private int padding;

    public VerifyInput(Context context) {
        super(context);
        init(context);
    }

    public VerifyInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerifyInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setVerifyLength(int length) {
        verifyLength = length;
        // The boxes and the input's length limit were made for the old length, so both are renewed.
        removeViewAt(0);
        // Reinserting at index 0 keeps the field at index 1, which the next line and the watcher
        // both rely on. The new boxes start empty and are refilled only on the next text change.
        addView(getLayout(getContext()), 0);
        ((EditText) getChildAt(1)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public int getVerifyLength() {
        return verifyLength;
    }

    public void setOnInputOverListener(OnInputOverListener listener) {
        this.listener = listener;
    }

    public void setInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    private void init(Context context) {

        // margin and padding must be set before getLayout runs below, because every box reads
        // them.
        margin = DensityUtil.dip2px(context, 15);
        padding = DensityUtil.dip2px(context, 5);

        LinearLayout layout = getLayout(context);
        addView(layout);
        EditText pass = getEditText(context);
        // Added second, so it lies on top of the boxes and receives touches and key input.
        addView(pass);

        pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The row is looked up on each change rather than captured, because
                // setVerifyLength swaps in a new one.
                LinearLayout layout = (LinearLayout) getChildAt(0);
                if (inputListener != null) {
                    // Called on every change, including deletions and clearing.
                    inputListener.onInput(s);
                }
                if (s.length() == 0) {
                    for (int i = 0; i < verifyLength; i++) {
                        ((TextView) layout.getChildAt(i)).setText("");
                    }
                } else {
                    // Each box shows the character at its position or nothing. With length 4 and
                    // text "12", the boxes show 1, 2, empty, empty.
                    for (int i = 0; i < verifyLength; i++) {
                        TextView textView = (TextView) layout.getChildAt(i);
                        if (i < s.length()) {
                            textView.setText(String.valueOf(s.charAt(i)));
                        } else {
                            textView.setText("");
                        }
                    }

                    // The length filter caps the text at verifyLength, so this fires when the last
                    // digit is entered. Deleting a digit and typing it again fires it again.
                    if (s.length() == verifyLength) {
                        if (listener != null) {
                            listener.onInputOver(s.toString());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private LinearLayout getLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // One params object is shared by all boxes. Width 0 with weight 1 splits the row equally,
        // and each box keeps 15 dp of margin on both sides.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.setMargins(margin, 0, margin, 0);
        for (int i = 0; i < verifyLength; i++) {
            TextView textView = getTextView(context, params);
            layout.addView(textView);
        }

        return layout;
    }

    private TextView getTextView(Context context, LinearLayout.LayoutParams params) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.bg_bottom_line);
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER);
        textView.getPaint().setFakeBoldText(true);
        textView.setPadding(0, padding, 0, padding);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        return textView;
    }

    private EditText getEditText(Context context) {
        EditText editText = new EditText(context);
        // Filling the whole frame lets a tap anywhere over the boxes reach the field.
        editText.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        editText.setBackgroundColor(Color.TRANSPARENT);
        // 将文字颜色都设置透明
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Requests numeric input, so the keyboard offers digits.
        editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(verifyLength)});
        return editText;
    }

    /**
     * Receives the full code once its length equals verifyLength.
     */
    public interface OnInputOverListener {
        void onInputOver(String code);
    }

    /**
     * Receives the current text after each change, whatever its length.
     */
    public interface OnInputListener {
        void onInput(CharSequence text);
    }
}
