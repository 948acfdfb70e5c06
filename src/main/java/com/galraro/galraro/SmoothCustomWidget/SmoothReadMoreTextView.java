/*
 * Text view that shortens long text and appends a tappable label that toggles between the
 * collapsed and the full display. Every setText call stores the full text and buffer type, then
 * renders a form built from it: collapsed when readMore is true, expanded otherwise. Trimming
 * works by character count or by line count. Line mode needs lineEndIndex, which onLayout
 * refreshes after each layout, re-rendering when it changes. The single ReadMoreClickableSpan
 * flips readMore and re-renders, so the stored full text is kept.
 */
package com.galraro.galraro.SmoothCustomWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

import com.galraro.MaryBrowns.R;

public class SmoothReadMoreTextView extends AppCompatTextView {
    private static final int TRIM_MODE_LINES = 0;
    private static final int TRIM_MODE_LENGTH = 1;

    private ReadMoreClickableSpan viewMoreSpan;

    /**
     * Untrimmed text from the last setText call; every render starts from it rather than from what
     * is displayed.
     */
    private CharSequence text;
    private BufferType bufferType;
    /**
     * True shows the collapsed form with the collapsed label; false shows the full text.
     */
    private boolean readMore = true;
    /**
     * lineEndIndex is the character offset where the last allowed line ends, or -1 when the text
     * has fewer lines than trimLines.
     */
    private int trimLength, colorAlpha, lineEndIndex, colorClickableText;

    private SpannableString trimCollapsedText, trimExpandedText;
    private int trimLines;
    private boolean showTrimExpandedText;
    private int trimMode;

    public SmoothReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The defaults are 1400 characters, 3 lines and alpha 170.
        TypedArray a = context.obtainStyledAttributes(attrs, com.galraro.MaryBrowns.R.styleable.ReadMoreTextView);
        trimLength = a.getInt(R.styleable.ReadMoreTextView_trimLength, 1400);
        int trimCollapsedTextId = a.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText, R.string.read_more);
        int trimExpandedTextId = a.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText, R.string.read_less);
        colorAlpha = a.getInt(R.styleable.ReadMoreTextView_colorAlpha, 170);
        colorClickableText = getCurrentTextColor();
        // The label colour is the current text colour with its alpha replaced, 170 out of 255 by
        // default.
        colorClickableText = ColorUtils.setAlphaComponent(getCurrentTextColor(), colorAlpha);

        trimCollapsedText = new SpannableString(getResources().getString(trimCollapsedTextId));
        // Both labels get underline and colour spans over their whole length, set once here from
        // colorClickableText.
        trimCollapsedText.setSpan(new UnderlineSpan(), 0, trimCollapsedText.length(), 0);
        trimCollapsedText.setSpan(new ForegroundColorSpan(colorClickableText), 0, trimCollapsedText.length(), 0);

        trimExpandedText = new SpannableString(getResources().getString(trimExpandedTextId));
        trimExpandedText.setSpan(new UnderlineSpan(), 0, trimExpandedText.length(), 0);
        trimExpandedText.setSpan(new ForegroundColorSpan(colorClickableText), 0, trimExpandedText.length(), 0);

        trimLines = a.getInt(R.styleable.ReadMoreTextView_trimLines, 3);
        showTrimExpandedText = a.getBoolean(R.styleable.ReadMoreTextView_showTrimExpandedText, true);
        trimMode = a.getInt(R.styleable.ReadMoreTextView_trimMode, TRIM_MODE_LINES);
        a.recycle();

        viewMoreSpan = new ReadMoreClickableSpan();

        setText();
    }

    private void setText() {
        super.setText(getDisplayableText(), bufferType);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the tap highlight.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private CharSequence getDisplayableText() {
        return getTrimmedText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        this.bufferType = type;
        setText();
    }

    private CharSequence getTrimmedText(CharSequence text) {
        // Length mode trims only text longer than trimLength; shorter text skips the line-mode
        // check and is returned unchanged.
        if (trimMode == TRIM_MODE_LENGTH && text != null && text.length() > trimLength) {
            if (readMore) {
                return updateCollapsedText();
            }
            return updateExpandedText();
        }
        if (trimMode == TRIM_MODE_LINES && text != null) {
            // Line mode always tries to collapse; for short text, updateCollapsedText falls back
            // to the full text as traced there.
            if (readMore) {
                return updateCollapsedText();
            } else {
                text = updateExpandedText();
            }
        }
        return text;
    }

    private CharSequence updateCollapsedText() {
        int trimEndIndex = text.length();
        switch (trimMode) {
            case TRIM_MODE_LINES:
                // Leaves room on the last allowed line for the label plus "... " (4 chars) and " "
                // (1 char): with lineEndIndex 120 and a 9-character label, the text is cut at 106.
                trimEndIndex = lineEndIndex - (trimCollapsedText.length() + 4 + 1);
                if (trimEndIndex < 0) {
                    // With lineEndIndex -1, or a line too short for the label, the cut falls back
                    // to trimLength + 1; if the text is shorter than that, building the span
                    // throws and the full text is returned.
                    trimEndIndex = trimLength + 1;
                }
                break;
            case TRIM_MODE_LENGTH:
                // Keeps trimLength + 1 characters, so the default of 1400 keeps indices 0 through
                // 1400.
                trimEndIndex = trimLength + 1;
                break;
        }
        SpannableStringBuilder spannableStringBuilder;
        try {
            spannableStringBuilder = new SpannableStringBuilder(text, 0, trimEndIndex)
                    .append("... ")
                    .append(" ")
                    .append(trimCollapsedText);
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
        return addClickableSpan(spannableStringBuilder, trimCollapsedText);
    }

    private CharSequence updateExpandedText() {
        if (showTrimExpandedText) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text, 0, text.length())
                    .append(" ")
                    .append(trimExpandedText);
            return addClickableSpan(spannableStringBuilder, trimExpandedText);
        }
        return text;
    }

    private CharSequence addClickableSpan(SpannableStringBuilder spannable, CharSequence trimText) {
        try {
            // The span covers exactly the label appended at the end, so only the label reacts to
            // taps.
            spannable.setSpan(viewMoreSpan, spannable.length() - trimText.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }

    /**
     * Only this setter re-renders at once; the others take effect at the next render.
     */
    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        setText();
    }

    public void setColorClickableText(int color) {
        this.colorClickableText = color;
    }

    public void setTrimCollapsedText(SpannableString text) {
        this.trimCollapsedText = text;
    }

    public void setTrimExpandedText(SpannableString text) {
        this.trimExpandedText = text;
    }

    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }

    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    private void refreshLineEndIndex() {
        try {
            // A trimLines of 0 is treated like 1, using the end of the first line.
            if (trimLines == 0) {
                lineEndIndex = getLayout().getLineEnd(0);
            } else if (trimLines > 0 && getLineCount() >= trimLines) {
                lineEndIndex = getLayout().getLineEnd(trimLines - 1);
            } else {
                lineEndIndex = -1;
            }
        } catch (Exception e) {
            // A failure here, such as having no layout yet, leaves lineEndIndex unchanged.
            e.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Line ends are known only after layout, so they are refreshed on every layout pass and
        // the text is rebuilt when they change.
        int oldLineEndIndex = lineEndIndex;
        refreshLineEndIndex();
        if (lineEndIndex != oldLineEndIndex) {
            setText();
        }
    }

    private class ReadMoreClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Toggling and then re-rendering from the stored full text switches between the two
            // forms.
            readMore = !readMore;
            setText();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the span's text in colorClickableText; the underline comes from the label's
            // own UnderlineSpan.
            ds.setColor(colorClickableText);
        }
    }
}
