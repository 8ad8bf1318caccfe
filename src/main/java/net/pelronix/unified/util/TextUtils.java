/*
 * A Builder accumulates one spannable text. click appends text with clickable spans over its
 * titles, checkBox prepends a box image that toggles on tap, and clickInto puts the result into a
 * TextView. Spans are set on the builder's text, so inserting the box at the front shifts the
 * earlier title spans along with their text.
 */
package net.pelronix.unified.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds a text with clickable coloured titles (e.g. 《注册协议》) and an optional check box in
 * front. The TextView needs LinkMovementMethod for the clicks.
 */
public class TextUtils {

    /**
     * Each call starts an empty builder.
     */
    public static Builder getBuilder() {
        return new Builder();
    }

    public interface OnClickListener {
        /**
         * @param id the index of the tapped title among the titles passed to click
         */
        void onClick(int id);
    }

    public interface OnImageClickListener {
        void onChecked();

        void onUnChecked();
    }

    public static class Builder {
        private final SpannableStringBuilder mText = new SpannableStringBuilder();
        private boolean mChecked;
        private ImageSpan mBoxSpan;

        /**
         * Appends text and makes every occurrence of each title in it clickable, in the given colour.
         */
        public Builder click(String text, final int color, final OnClickListener listener, String... titles) {
            // Spans are placed in the whole text, so positions in the new piece are shifted by
            // what was already there. For example, with 5 characters already present and a title
            // at index 3 of the new text, the span starts at 8.
            int offset = mText.length();
            mText.append(text);
            for (int i = 0; i < titles.length; i++) {
                final int id = i;
                int start = text.indexOf(titles[i]);
                while (start >= 0) {
                    mText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            listener.onClick(id);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(color);
                            ds.setUnderlineText(false);
                        }
                    }, offset + start, offset + start + titles[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The search resumes after the match, so every non-overlapping occurrence gets
                    // its own span.
                    start = text.indexOf(titles[i], start + titles[i].length());
                }
            }
            return this;
        }

        /**
         * Puts an unchecked box in front of the text; tapping it toggles the box.
         */
        public Builder checkBox(final Context context, final TextView textView, final OnImageClickListener listener) {
            // The first space carries the box image and its click span. The second keeps the box
            // apart from the text.
            mText.insert(0, "  ");
            setBox(context, textView);
            mText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The flag flips first, so setBox draws the new state. The text is then set
                    // again so the view shows the new image.
                    mChecked = !mChecked;
                    setBox(context, textView);
                    textView.setText(mText);
                    if (mChecked) {
                        listener.onChecked();
                    } else {
                        listener.onUnChecked();
                    }
                }
            }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        private void setBox(Context context, TextView textView) {
            // The old image is removed so only one box sits on the first character.
            if (mBoxSpan != null) {
                mText.removeSpan(mBoxSpan);
            }
            Drawable box = context.getResources().getDrawable(mChecked
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            // The box is sized to the text's line height, so it matches the text.
            int size = textView.getLineHeight();
            box.setBounds(0, 0, size, size);
            mBoxSpan = new ImageSpan(box, ImageSpan.ALIGN_BOTTOM);
            mText.setSpan(mBoxSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public void clickInto(TextView textView) {
            textView.setText(mText);
        }
    }
}
