/*
 * Builds a dialog anchored to the bottom of the window that shows a column of text rows and a
 * cancel row. Callers set the colour, cancelability and rows on the Builder, then call create.
 * create inflates the dialog layout, adds one row view per stored entry with a thin divider
 * between neighbours, and wires every row to run its listener and then dismiss the dialog. The
 * Builder keeps its settings in its own fields until create copies them into views, so changes
 * made after create do not reach a dialog already built.
 */
package cn.zaltevel.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zaltevel.core.R;
import cn.zaltevel.core.util.DensityUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 底部弹出的dialog
 */

public class BottomLinearDialog extends Dialog {

    public BottomLinearDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private boolean cancelable;
        private int textColor;
        /**
         * Maps row text to its click listener. The linked map keeps rows in the order they were
         * first added, and adding the same text again replaces the listener but leaves the row in
         * its first position.
         */
        private LinkedHashMap<String, View.OnClickListener> items;

        public Builder(Context context) {
            this.context = context;
            items = new LinkedHashMap<>();

            textColor = android.graphics.Color.BLACK;
            cancelable = true;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder addItem(String text, View.OnClickListener onClickListener) {
            items.put(text, onClickListener);
            return this;
        }

        public BottomLinearDialog create() {
            BottomLinearDialog dialog = new BottomLinearDialog(context, R.style.BottomDialog);

            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_linear, null);
            TextView tvCancel = layout.findViewById(R.id.tv_cancel);
            LinearLayout llContent = layout.findViewById(R.id.ll_dialog_content_layout);
            tvCancel.setTextColor(textColor);
            // The cancel row only dismisses, and it uses the same text colour set on the Builder
            // as the item rows.
            tvCancel.setOnClickListener(v -> dialog.dismiss());
            if (!items.isEmpty()) {
                int index = 0;
                int itemSize = items.entrySet().size();
                for (Map.Entry<String, View.OnClickListener> entry : items.entrySet()) {
                    TextView textView = getItemView(context, entry.getKey());
                    // The row's own listener runs before the dialog is dismissed.
                    textView.setOnClickListener(v -> {
                        entry.getValue().onClick(v);
                        dialog.dismiss();

                    });
                    llContent.addView(textView);
                    // Dividers go only between rows. With three items the content gets item,
                    // divider, item, divider, item, so no line follows the last row.
                    if (++index < itemSize) {
                        llContent.addView(getDivider(context));
                    }
                }
            }

            dialog.setCancelable(cancelable);
            dialog.setContentView(layout);

            // getWindow can return null, hence the check. Bottom gravity is what places the dialog
            // at the foot of the screen.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
            return dialog;
        }


        private TextView getItemView(Context context, String text) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setTextColor(textColor);
            textView.setText(text);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row is a fixed 56 dp tall, converted to pixels, whatever its text size.
            params.height = DensityUtil.dip2px(context, 56);
            textView.setLayoutParams(params);
            return textView;
        }

        private View getDivider(Context context) {

            View divider = new View(context);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_e0));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The divider height is 2 raw pixels rather than a dp value, so its visible thickness
            // changes with screen density.
            params.height = 2;
            divider.setLayoutParams(params);

            return divider;
        }
    }
}
