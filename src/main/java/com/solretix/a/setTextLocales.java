/*
 * Holds the state of a challenge screen: the challenge response, its UI type, the widgets and the
 * current answer. Its static nested listener classes reach this state only through the static
 * access$ methods. setTextLocales$6 turns the widgets of the current UI type into a
 * setCompoundDrawablesWithIntrinsicBounds, pairs it with challengeResponse in a setTypeface and
 * stores the result as pendingRequest; setTextLocales$7 does the same with only the resend flag.
 * setTextLocales$15 puts the screen into a busy state that setTextLocales$14 reverses step by
 * step. The header listeners collapse and expand two sections, setTextLocales$4 and $4$4 ask for
 * the keyboard when the text field gains focus, and setTextLocales$10 finishes the activity.
 */
package com.solretix.a;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solretix.cardinalmobilesdk.R$drawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The native challenge screen. Only the state its listeners (setTextLocales$1 to $15) reach
 * through the access$ methods is kept here; no listener class is anonymous, so the numbered names
 * stay free for those nested classes.
 */
public class setTextLocales extends Activity {

    /** The text answer field; getInstance returns what was typed. */
    public static class InputField extends EditText {
        /**
         * Constructor for building the field in code; the two-argument form below is the one the
         * layout inflater uses for XML.
         */
        public InputField(Context context) {
            super(context);
        }

        public InputField(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Returns the field's live Editable, so its content follows later typing; setTextLocales$6
         * calls toString on it to capture the current text.
         */
        public Editable getInstance() {
            return getText();
        }
    }

    /** The chosen entry of a single-select challenge; -1 while nothing is chosen. */
    public static final class Selection {
        /**
         * setTextLocales$6 uses this as an index into selectOptions, so any value other than -1
         * must be a valid position in that list, or get throws.
         */
        public int cca_continue = -1;
    }

    /** What the ACS asked for when the challenge was resent; init is 0 when it asked nothing. */
    public static final class ResendInfo {
        /**
         * Zero by default; setTextLocales$6 gives values setHeight.getInstance only when this is
         * non-zero.
         */
        public int init;
    }

    /**
     * setTextLocales$15 and $14 touch it only when uiType is "01", making it unfocusable and then
     * focusable again.
     */
    private InputField inputField;
    /**
     * setTextLocales$6 marks it selected once a single-select option is chosen, and nothing in
     * this class clears that.
     */
    private View singleSelectGroup;
    /**
     * Written through both access$4600 and access$6000; submit and resend each build a request and
     * store it here.
     */
    private setTypeface pendingRequest;
    private View firstSection;
    private TextView firstSectionHeader;
    private View secondSection;
    private TextView secondSectionHeader;
    /**
     * Never null: it starts empty and access$4400 turns null into "", so setTextLocales$6 can call
     * isEmpty directly.
     */
    private String chosenValue = "";
    /**
     * Created with the activity, so it is never null; every request built by $6 and $7 wraps this
     * same object.
     */
    private setBaselineAligned challengeResponse = new setBaselineAligned();
    /**
     * May be null, which setTextLocales$14 and $15 check before touching it.
     */
    private Button resendButton;
    /**
     * Drives the answer type in $6 and the focus handling in $14 and $15; with the initial "" no
     * case matches in any of them.
     */
    private String uiType = "";
    private Button submitButton;
    /**
     * Points back at this activity; setTextLocales$4$4 takes its Context from here when it asks
     * for the InputMethodManager.
     */
    private WeakReference<Context> contextReference = new WeakReference<Context>(this);
    /**
     * False by default; for text, single-select and multi-select answers it decides whether an
     * empty answer is sent as an empty array.
     */
    private boolean emptyAnswerAllowed;
    /**
     * Indexed by Selection.cca_continue in $6; the initial list is empty, so any chosen index
     * needs entries to be added first.
     */
    private List<setCompoundDrawablesRelativeWithIntrinsicBounds> selectOptions = new ArrayList<>();
    /**
     * Shown by $15 and hidden again by $14.
     */
    private View progressView;
    /**
     * Null until assigned; while it is null, $6 treats single select as having no choice.
     */
    private Selection selection;
    /**
     * When resendButton is present, $15 disables that button and $14 re-enables it only while this
     * is true.
     */
    private boolean resendEnabled;
    /**
     * Null by default, which $6 treats the same as an init of 0.
     */
    private ResendInfo resendInfo;
    /**
     * Sent unchanged when non-empty in multi-select mode; $6 neither splits nor checks its
     * content.
     */
    private String multiSelectValues = "";

    static InputField access$3600(setTextLocales screen) {
        return screen.inputField;
    }

    /**
     * A null view is skipped instead of being dereferenced.
     */
    static void access$3700(setTextLocales screen, View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /**
     * Returns the current request, which is null until $6 or $7 first stores one.
     */
    static setTypeface access$3800(setTextLocales screen) {
        return screen.pendingRequest;
    }

    static View access$3900(setTextLocales screen) {
        return screen.secondSection;
    }

    static String access$4000(setTextLocales screen) {
        return screen.chosenValue;
    }

    static setBaselineAligned access$4100(setTextLocales screen) {
        return screen.challengeResponse;
    }

    static Button access$4200(setTextLocales screen) {
        return screen.resendButton;
    }

    static String access$4300(setTextLocales screen) {
        return screen.uiType;
    }

    /**
     * Mapping null to "" keeps chosenValue non-null, so an option whose Cardinal is null reads as
     * an empty value.
     */
    static void access$4400(setTextLocales screen, String value) {
        screen.chosenValue = value == null ? "" : value;
    }

    static Button access$4500(setTextLocales screen) {
        return screen.submitButton;
    }

    /**
     * A plain assignment with no other effect; $6 and $7 call it with a freshly built setTypeface.
     */
    static void access$4600(setTextLocales screen, setTypeface request) {
        screen.pendingRequest = request;
    }

    static WeakReference<Context> access$4700(setTextLocales screen) {
        return screen.contextReference;
    }

    static TextView access$4900(setTextLocales screen) {
        return screen.secondSectionHeader;
    }

    static View access$5000(setTextLocales screen) {
        return screen.firstSection;
    }

    static boolean access$5100(setTextLocales screen) {
        return screen.emptyAnswerAllowed;
    }

    /**
     * Hands out the live list, so any change a caller makes is seen by the screen.
     */
    static List<setCompoundDrawablesRelativeWithIntrinsicBounds> access$5200(setTextLocales screen) {
        return screen.selectOptions;
    }

    static View access$5300(setTextLocales screen) {
        return screen.progressView;
    }

    static Selection access$5400(setTextLocales screen) {
        return screen.selection;
    }

    static TextView access$5500(setTextLocales screen) {
        return screen.firstSectionHeader;
    }

    static boolean access$5600(setTextLocales screen) {
        return screen.resendEnabled;
    }

    static ResendInfo access$5700(setTextLocales screen) {
        return screen.resendInfo;
    }

    static View access$5800(setTextLocales screen) {
        return screen.singleSelectGroup;
    }

    static String access$5900(setTextLocales screen) {
        return screen.multiSelectValues;
    }

    /** Hands the request over to be sent. */
    static void access$6000(setTextLocales screen, setTypeface request) {
        // Like access$4600, this is only an assignment; $6 and $7 pass in the value just read
        // through access$3800, so the field keeps the request built one call earlier.
        screen.pendingRequest = request;
    }

    /** Cancelling ends the challenge screen. */
    static void access$6100(setTextLocales screen) {
        // finish closes the activity; setTextLocales$10 calls this after its setTextMetricsParams
        // call.
        screen.finish();
    }

    /**
     * Toggles the section behind access$5000 and swaps the header icon between plus (collapsed) and
     * minus (expanded) to match.
     */
    static final class setTextLocales$1 implements setFontFeatureSettings$init {
        /**
         * Both counters are static, so every instance of this listener, on any screen, shares and
         * rewrites them; neither holds any view state.
         */
        private static int counter = 1;
        private static int state = 0;
        private setTextLocales locales;

        setTextLocales$1(setTextLocales textLocales) {
            this.locales = textLocales;
        }

        /**
         * The section's current visibility, not a stored flag, decides the direction, so a section
         * hidden by other code is expanded on the next click.
         */
        public final void onClick(View view) {
            int i = counter + 59;
            state = i % 128;
            // Collapse the section when it is shown, otherwise expand it
            if (i % 2 != 0) {
                int visibility = setTextLocales.access$5000(this.locales).getVisibility();
                int i1 = 61 / 0;
                // 0 is View.VISIBLE; any other state (INVISIBLE or GONE) falls through to the expand
                // path below.
                if (visibility == 0) {
                    // 8 is View.GONE, so the collapsed section also gives up its layout space.
                    setTextLocales.access$5000(this.locales).setVisibility(8);
                    // The four arguments are start, top, end and bottom drawable resource ids, and
                    // 0 means none, so only the end icon shows.
                    setTextLocales.access$5500(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.plus, 0);
                    state = (counter + 97) % 128;
                    return;
                }
            } else if (setTextLocales.access$5000(this.locales).getVisibility() == 0) {
                // Same collapse as the branch above; returning here keeps the expand steps below
                // from undoing it.
                setTextLocales.access$5000(this.locales).setVisibility(8);
                setTextLocales.access$5500(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.plus, 0);
                state = (counter + 97) % 128;
                return;
            }
            // Reached only when the section was not visible, making the click an expand.
            setTextLocales.access$5000(this.locales).setVisibility(0);
            // Minus at the end position marks the section as open, matching the VISIBLE state set
            // just before.
            setTextLocales.access$5500(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.minus, 0);
            int i2 = counter;
            int i3 = i2 & 7;
            int i4 = (i2 | 7) & ~i3;
            int i5 = i3 << 1;
            int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
            state = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Same expand/collapse toggle as setTextLocales$1, but for the access$3900 section and the
     * access$4900 header.
     */
    static final class setTextLocales$3 implements setFontFeatureSettings$init {
        private static int counter = 1;
        private static int state = 0;
        private setTextLocales locales;

        setTextLocales$3(setTextLocales textLocales) {
            this.locales = textLocales;
        }

        public final void onClick(View view) {
            int i = state;
            counter = ((i & ~111 | ~i & 111) + ((i & 111) << 1)) % 128;
            // Only VISIBLE (0) counts as open; INVISIBLE and GONE sections are both expanded by
            // this click.
            if (setTextLocales.access$3900(this.locales).getVisibility() == 0) {
                int i1 = state + 105;
                counter = i1 % 128;
                if (i1 % 2 == 0) {
                    setTextLocales.access$3900(this.locales).setVisibility(49);
                    setTextLocales.access$4900(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.plus, 1);
                } else {
                    // Collapses to GONE (8) and shows the plus icon so the header reads as expandable.
                    setTextLocales.access$3900(this.locales).setVisibility(8);
                    setTextLocales.access$4900(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.plus, 0);
                }
                int i2 = counter;
                int i3 = i2 & 73;
                state = (((i2 ^ 73 | i3) << 1) - ~-((i2 | 73) & ~i3) - 1) % 128;
                return;
            }
            // Expands to VISIBLE (0) and shows the minus icon.
            setTextLocales.access$3900(this.locales).setVisibility(0);
            // Same end-position icon swap as in setTextLocales$1, so both headers signal their
            // state the same way.
            setTextLocales.access$4900(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.minus, 0);
            int i4 = counter;
            int i5 = i4 & 39;
            state = (i5 + (i4 ^ 39 | i5)) % 128;
        }
    }

    /**
     * Focus listener for the input field that requests the soft keyboard on gaining focus.
     */
    static final class setTextLocales$4 implements setFontFeatureSettings$getInstance {
        private static int counter = 1;
        private static int state = 0;
        /**
         * Package-visible and final so that setTextLocales$4$4 can reach the screen through it.
         */
        final setTextLocales locales;

        setTextLocales$4(setTextLocales textLocales) {
            this.locales = textLocales;
        }

        /**
         * hasFocus is true when the field gains focus; whether the keyboard is requested depends
         * on the field's state at that moment.
         */
        public final void onFocusChange(View view, boolean hasFocus) {
            int i = state;
            counter = ((i ^ 122) + ((i & 122) << 1) - 1) % 128;
            // Losing focus does nothing; the keyboard is not hidden here.
            if (hasFocus) {
                i += 23;
                counter = i % 128;
                // A disabled field gets no keyboard even when it holds focus.
                if (setTextLocales.access$3600(this.locales).isEnabled()) {
                    int i1 = state;
                    int i2 = ((i1 | 78) << 1) - (i1 ^ 78) - 1;
                    counter = i2 % 128;
                    boolean focusable;
                    if (i2 % 2 == 0) {
                        focusable = setTextLocales.access$3600(this.locales).isFocusable();
                        int i3 = 81 / 0;
                    } else {
                        focusable = setTextLocales.access$3600(this.locales).isFocusable();
                    }
                    // Both enabled and focusable are required, so while setTextLocales$15 has made the
                    // field unfocusable no keyboard is requested.
                    if (focusable) {
                        // Show the keyboard once the input field has focus
                        setTextLocales.access$3600(this.locales).post(new setTextLocales$4$4(this));
                        int i3 = counter;
                        int i4 = i3 & ~123 | ~i3 & 123;
                        int i5 = (i3 & 123) << 1;
                        state = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
                    }
                }
            }
            int i6 = counter;
            int i7 = (i6 & 19) + (i6 | 19);
            state = i7 % 128;
            if (i7 % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Posted from the focus listener so the keyboard request runs after the focus change has been
     * handled.
     */
    static final class setTextLocales$4$4 implements Runnable {
        private static int counter = 1;
        private static int state = 0;
        private setTextLocales$4 parent;

        /**
         * Keeps the focus listener so that run can reach its screen through parent.locales.
         */
        setTextLocales$4$4(setTextLocales$4 focusListener) {
            this.parent = focusListener;
        }

        /**
         * Runs later from the field's message queue, so the field may have lost focus or become
         * unfocusable by the time the keyboard is requested.
         */
        public final void run() {
            int i = state;
            counter = (-2 - ~(((i | 110) << 1) - (i ^ 110))) % 128;
            // The context comes from a reference holder and is used directly with no check that it is
            // still present.
            InputMethodManager inputMethodManager = (InputMethodManager) setTextLocales.access$4700(this.parent.locales).get().getSystemService("input_method");
            // getSystemService may return null, in which case no keyboard is shown.
            if (inputMethodManager != null) {
                int i2 = counter;
                int i3 = ((i2 | 73) << 1) - ~-(~i2 & 73 | i2 & ~73) - 1;
                state = i3 % 128;
                int i4 = i3 % 2;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, a soft request the system may decline.
                inputMethodManager.showSoftInput(setTextLocales.access$3600(this.parent.locales), 1);
            }
            int i5 = counter;
            state = ((i5 ^ 111) + ((i5 & 111) << 1)) % 128;
        }
    }

    /**
     * Submit handler: builds challenge parameters from the current UI type, then sends them along with
     * the access$3800 value.
     */
    static final class setTextLocales$6 implements setFontFeatureSettings$init {
        private static int counter = 1;
        private static int state = 0;
        private setTextLocales locales;

        setTextLocales$6(setTextLocales textLocales) {
            this.locales = textLocales;
        }

        /**
         * Reads the widgets for the current uiType into a new parameter object. It then either
         * abandons the click when submitButton has ended up disabled, or wraps the parameters with
         * challengeResponse and stores the request.
         */
        public final void onClick(View view) {
            // Called first, so the press is passed on even when the click later sends nothing.
            setTextMetricsParams.getSDKVersion().init("Native Challenge Screen", "Submit authentication pressed", null);
            // A fresh object on each click, so no answer from an earlier submit carries over.
            setCompoundDrawablesWithIntrinsicBounds challengeParams = new setCompoundDrawablesWithIntrinsicBounds();
            String uiType = setTextLocales.access$4300(this.locales);
            int screen;
            // UI type codes map to screens: "01" text, "02" single select, "03" multi select, "04" out
            // of band; any other code gives -1 and adds no answer.
            switch (uiType) {
                // Example: uiType "02" skips this case and sets screen 1, while the initial ""
                // reaches default and adds no answer.
                case "01":
                    counter = (state + 125) % 128;
                    screen = 0;
                    break;
                case "02": {
                    int i = state + 34;
                    counter = (~i + (i << 1)) % 128;
                    screen = 1;
                    break;
                }
                case "03": {
                    int i = counter;
                    int i1 = i & ~23 | ~i & 23;
                    int i2 = (i & 23) << 1;
                    int i3 = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
                    state = i3;
                    int i4 = i3 & 75;
                    int i5 = i3 ^ 75 | i4;
                    counter = (((i4 | i5) << 1) - (i4 ^ i5)) % 128;
                    screen = 2;
                    break;
                }
                case "04": {
                    int i = counter;
                    int i1 = i & 9;
                    state = (i1 + (i ^ 9 | i1)) % 128;
                    screen = 3;
                    break;
                }
                default:
                    screen = -1;
                    break;
            }
            // Each case fills only the answer fields of its own type; screen -1 matches no case
            // and leaves challengeParams untouched.
            switch (screen) {
                case 0: {
                    // Text input
                    if (setTextLocales.access$3600(this.locales).getInstance() != null) {
                        int i = state;
                        int i1 = i & 105;
                        int i2 = ((i | 105) & ~i1) + (i1 << 1);
                        counter = i2 % 128;
                        if (i2 % 2 == 0) {
                            setTextLocales.access$3600(this.locales).getInstance().length();
                            throw null;
                        }
                        // Nothing is trimmed, so a lone space has length 1 and is sent as a
                        // one-character array.
                        if (setTextLocales.access$3600(this.locales).getInstance().length() > 0) {
                            int i3 = state;
                            int i4 = i3 & 63;
                            int i5 = (i3 ^ 63 | i4) << 1;
                            int i6 = -((i3 | 63) & ~i4);
                            counter = ((i5 & i6) + (i6 | i5)) % 128;
                            // toString captures the current text before it is turned into a char
                            // array.
                            challengeParams.init = setHorizontallyScrolling.getInstance(setTextLocales.access$3600(this.locales).getInstance().toString());
                            int i7 = counter;
                            state = (((i7 | 5) << 1) - (~i7 & 5 | i7 & ~5)) % 128;
                            break;
                        }
                    }
                    // When access$5100 holds, an empty answer is still sent; otherwise the answer
                    // field stays unset.
                    if (setTextLocales.access$5100(this.locales)) {
                        int i = counter;
                        state = ((i & 35) + (i | 35)) % 128;
                        // An empty array rather than null, so the answer field is present but
                        // holds no characters.
                        challengeParams.init = setHorizontallyScrolling.getInstance("");
                        int i1 = state;
                        int i2 = i1 & ~9 | ~i1 & 9;
                        int i3 = (i1 & 9) << 1;
                        counter = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
                    }
                    // Text input never disables submitButton, so even when init is still null the
                    // request is built and stored.
                    break;
                }
                case 1: {
                    // Single select
                    if (setTextLocales.access$5400(this.locales) != null) {
                        int i = state;
                        int i1 = i ^ 89;
                        int i2 = (i & 89 | i1) << 1;
                        int i3 = -i1;
                        int i4 = (i2 & i3) + (i2 | i3);
                        counter = i4 % 128;
                        int selected;
                        if (i4 % 2 == 0) {
                            selected = setTextLocales.access$5400(this.locales).cca_continue;
                            int i5 = 46 / 0;
                        } else {
                            selected = setTextLocales.access$5400(this.locales).cca_continue;
                        }
                        // A selection index of -1 means nothing is chosen, so the code skips to the
                        // empty-answer handling.
                        if (selected != -1) {
                            int i5 = state;
                            counter = ((i5 & 15) + (i5 | 15)) % 128;
                            // Marks the single-select group as selected before the value is read.
                            setTextLocales.access$3700(this.locales, setTextLocales.access$5800(this.locales), true);
                            // Looks up the chosen option by its index and keeps its Cardinal value
                            // through access$4400.
                            setTextLocales.access$4400(this.locales, setTextLocales.access$5200(this.locales).get(setTextLocales.access$5400(this.locales).cca_continue).Cardinal);
                            // An empty stored value leaves the answer unset even though an option was
                            // picked.
                            if (!setTextLocales.access$4000(this.locales).isEmpty()) {
                                int i6 = state;
                                int i7 = i6 & 57;
                                counter = (((i6 | 57) & ~i7) - ~(i7 << 1) - 1) % 128;
                                // Copies chosenValue rather than reading the option again, so the
                                // value stored by access$4400 is the one that gets sent.
                                challengeParams.init = setHorizontallyScrolling.getInstance(setTextLocales.access$4000(this.locales));
                                counter = (state + 99) % 128;
                            }
                            break;
                        }
                    }
                    // Reached only when selection is null or holds -1, because a real choice
                    // always breaks out above.
                    if (setTextLocales.access$5100(this.locales)) {
                        int i = state + 97;
                        counter = i % 128;
                        if (i % 2 == 0) {
                            challengeParams.init = setHorizontallyScrolling.getInstance("");
                            int i1 = 36 / 0;
                        } else {
                            challengeParams.init = setHorizontallyScrolling.getInstance("");
                        }
                        int i2 = counter;
                        int i3 = i2 | 113;
                        int i4 = i3 << 1;
                        int i5 = -(~(i2 & 113) & i3);
                        state = ((i4 & i5) + (i5 | i4)) % 128;
                    } else {
                        // Having no selection and no empty-answer allowance disables the access$4500
                        // control, so the check at the end re-enables it and returns without sending.
                        setTextLocales.access$4500(this.locales).setEnabled(false);
                        int i1 = counter;
                        int i2 = i1 & 11;
                        int i3 = i1 | 11;
                        state = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
                    }
                    break;
                }
                case 2: {
                    // Multi select
                    if (!setTextLocales.access$5900(this.locales).isEmpty()) {
                        int i = state + 91;
                        counter = i % 128;
                        if (i % 2 == 0) {
                            challengeParams.init = setHorizontallyScrolling.getInstance(setTextLocales.access$5900(this.locales));
                            throw null;
                        }
                        challengeParams.init = setHorizontallyScrolling.getInstance(setTextLocales.access$5900(this.locales));
                        counter = (state + 63) % 128;
                    } else if (setTextLocales.access$5100(this.locales)) {
                        int i = counter;
                        int i1 = i & 29;
                        int i2 = i ^ 29 | i1;
                        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
                        state = i3 % 128;
                        if (i3 % 2 != 0) {
                            challengeParams.init = setHorizontallyScrolling.getInstance("");
                            throw null;
                        }
                        challengeParams.init = setHorizontallyScrolling.getInstance("");
                        int i4 = counter;
                        int i5 = i4 & 101;
                        int i6 = i4 ^ 101 | i5;
                        state = ((i5 & i6) + (i6 | i5)) % 128;
                    }
                    // Multi select never disables submitButton, so an empty selection without the
                    // empty-answer allowance still stores a request with init null.
                    break;
                }
                case 3: {
                    // Out of band
                    challengeParams.cca_continue = true;
                    // Out of band carries no answer data: init stays null and only cca_continue is
                    // set.
                    int i = state;
                    int i1 = i & 57;
                    int i2 = (i ^ 57 | i1) << 1;
                    int i3 = -((i | 57) & ~i1);
                    counter = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
                    break;
                }
            }
            // A disabled control means nothing is sent on this click; the control is enabled again so
            // the user can retry.
            if (!setTextLocales.access$4500(this.locales).isEnabled()) {
                // Re-enabled before returning, so a rejected single-select click leaves the button
                // usable and stores no new request.
                setTextLocales.access$4500(this.locales).setEnabled(true);
                int i20 = counter;
                int i21 = i20 ^ 19;
                int i22 = (i20 & 19) << 1;
                int i23 = (i21 ^ i22) + ((i22 & i21) << 1);
                state = i23 % 128;
                if (i23 % 2 != 0) {
                    throw null;
                }
                return;
            }
            int i24 = counter;
            int i25 = (i24 & 67) + (i24 | 67);
            state = i25 % 128;
            if (i25 % 2 != 0) {
                String pendingUiType = setTextLocales.access$4100(this.locales).getUiType;
                throw null;
            }
            // values is set only when the stored UI type is non-null and non-empty; otherwise it is
            // left unset.
            resolved: {
                // Example: getUiType "01" with resendInfo.init 2 gives getInstance, and with
                // resendInfo null or init 0 it gives CardinalError; a null or "" getUiType leaves
                // values null.
                if (setTextLocales.access$4100(this.locales).getUiType != null) {
                    int i26 = state;
                    counter = ((i26 & 105) + (i26 | 105)) % 128;
                    if (!setTextLocales.access$4100(this.locales).getUiType.isEmpty()) {
                        int i27 = counter;
                        state = ((i27 & 2) + (i27 | 2) - 1) % 128;
                        if (setTextLocales.access$5700(this.locales) != null) {
                            int i28 = state;
                            counter = ((i28 ^ 111) + ((i28 & 111) << 1)) % 128;
                            // A present access$5700 with a non-zero init gives setHeight.getInstance;
                            // an absent one or zero gives setHeight.CardinalError.
                            if (setTextLocales.access$5700(this.locales).init != 0) {
                                int i29 = counter;
                                int i30 = ((i29 | 95) << 1) - (i29 ^ 95);
                                state = i30 % 128;
                                if (i30 % 2 != 0) {
                                    challengeParams.values = setHeight.getInstance;
                                    int i31 = 6 / 0;
                                    break resolved;
                                }
                                challengeParams.values = setHeight.getInstance;
                                break resolved;
                            }
                        }
                        // Reached when resendInfo is null or its init is 0.
                        challengeParams.values = setHeight.CardinalError;
                        int i32 = counter;
                        int i33 = i32 & 39;
                        int i34 = (i32 | 39) & ~i33;
                        int i35 = i33 << 1;
                        state = (((i34 | i35) << 1) - (i34 ^ i35)) % 128;
                    }
                }
            }
            // Parameters are complete only at this point, so the request is built and handed off last.
            setTextLocales.access$4600(this.locales, new setTypeface(setTextLocales.access$4100(this.locales), challengeParams));
            // Only pendingRequest is written here, so this method does not itself enter the busy
            // state of setTextLocales$15.
            setTextLocales.access$6000(this.locales, setTextLocales.access$3800(this.locales));
            int i36 = state;
            int i37 = (i36 ^ 37 | i36 & 37) << 1;
            int i38 = -(~i36 & 37 | i36 & ~37);
            counter = ((i37 ^ i38) + ((i38 & i37) << 1)) % 128;
        }
    }

    /**
     * Resend handler: sends a request whose only field is Cardinal set to "Y", with no answer fields.
     */
    static final class setTextLocales$7 implements setFontFeatureSettings$init {
        private static int counter = 1;
        private static int state = 0;
        private setTextLocales locales;

        setTextLocales$7(setTextLocales textLocales) {
            this.locales = textLocales;
        }

        /**
         * Builds a request with only the resend flag set and stores it the same way as submit; it
         * checks no button state, so it runs even when the answer widgets are empty.
         */
        public final void onClick(View view) {
            setTextMetricsParams.getSDKVersion().init("Native Challenge Screen", "Resend challenge pressed", null);
            setCompoundDrawablesWithIntrinsicBounds challengeParams = new setCompoundDrawablesWithIntrinsicBounds();
            // init stays null, cca_continue false and values null, so no answer or values field
            // goes with the resend.
            challengeParams.Cardinal = setHorizontallyScrolling.getInstance("Y");
            // Wraps the same challengeResponse object that submit uses.
            setTextLocales.access$4600(this.locales, new setTypeface(setTextLocales.access$4100(this.locales), challengeParams));
            // Uses the same send path as submit, so the screen goes through the same processing state.
            setTextLocales.access$6000(this.locales, setTextLocales.access$3800(this.locales));
            int i = counter;
            int i1 = ((i | 119) << 1) - (i ^ 119);
            state = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * A click handler whose only effect is updating its own static counters.
     */
    static final class setTextLocales$9 implements setFontFeatureSettings$init {
        private static int counter = 1;
        private static int state = 0;

        setTextLocales$9() {
        }

        public final void onClick(View view) {
            state = (counter + 95) % 128;
        }
    }

    /**
     * Cancel handler: logs the press for the native challenge screen, then hands cancellation to
     * access$6100.
     */
    static final class setTextLocales$10 implements setFontFeatureSettings$init {
        private static int counter = 1;
        private static int state = 0;
        private setTextLocales locales;

        setTextLocales$10(setTextLocales textLocales) {
            this.locales = textLocales;
        }

        /**
         * Every path passes the same labels to setTextMetricsParams and then calls access$6100,
         * which finishes the activity.
         */
        public final void onClick(View view) {
            int i = state;
            int i1 = i & 7;
            int i2 = i | 7;
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            counter = i3 % 128;
            if (i3 % 2 == 0) {
                setTextMetricsParams.getSDKVersion().init("Native Challenge Screen", "Cancel pressed", null);
                setTextLocales.access$6100(this.locales);
                throw null;
            }
            // The event is logged before access$6100 runs, so the log entry exists even if cancelling
            // ends the screen.
            setTextMetricsParams.getSDKVersion().init("Native Challenge Screen", "Cancel pressed", null);
            setTextLocales.access$6100(this.locales);
            int i4 = counter;
            int i5 = -2 - ~((i4 & 48) + (i4 | 48));
            state = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Undoes what setTextLocales$15 does: re-enables controls and hides the progress view once
     * processing finishes.
     */
    static final class setTextLocales$14 implements Runnable {
        private static int counter = 1;
        private static int state = 0;
        private setTextLocales locales;

        setTextLocales$14(setTextLocales textLocales) {
            this.locales = textLocales;
        }

        /**
         * Reverses the steps of $15 in the same order: resend button, input field, progress view,
         * window touch flag, then submitButton.
         */
        public final void run() {
            int i = counter;
            int i1 = i & 17;
            int i2 = (i | 17) & ~i1;
            int i3 = i1 << 1;
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            state = i4 % 128;
            boolean hasButton;
            if (i4 % 2 != 0) {
                hasButton = setTextLocales.access$4200(this.locales) != null;
                int i5 = 46 / 0;
            } else {
                hasButton = setTextLocales.access$4200(this.locales) != null;
            }
            // The access$4200 button is optional; it is re-enabled only when present and access$5600
            // is true.
            if (hasButton) {
                int i5 = counter;
                state = (((i5 ^ 115 | i5 & 115) << 1) - ~-(~i5 & 115 | i5 & ~115) - 1) % 128;
                // When resendEnabled is false, the resend button keeps whatever enabled state it
                // had.
                if (setTextLocales.access$5600(this.locales)) {
                    int i6 = state;
                    int i7 = ((i6 ^ 87 | i6 & 87) << 1) - (~i6 & 87 | i6 & ~87);
                    counter = i7 % 128;
                    int i8 = i7 % 2;
                    setTextLocales.access$4200(this.locales).setEnabled(true);
                    int i9 = counter;
                    int i10 = i9 & 77;
                    int i11 = (i9 ^ 77 | i10) << 1;
                    int i12 = -((i9 | 77) & ~i10);
                    state = ((i11 ^ i12) + ((i12 & i11) << 1)) % 128;
                }
            }
            // UI type "01" is the text-input screen, so only then does the input field get its focus
            // back.
            if (setTextLocales.access$4300(this.locales).equals("01")) {
                int i13 = state;
                int i14 = i13 & 67;
                int i15 = (i13 | 67) & ~i14;
                int i16 = i14 << 1;
                counter = (((i15 | i16) << 1) - (i15 ^ i16)) % 128;
                // Only restores focusability; no focus or keyboard request is made here.
                setTextLocales.access$3600(this.locales).setFocusable(true);
                int i17 = state;
                counter = ((i17 & 45) + (i17 | 45)) % 128;
            }
            // Hide the progress view and make the window touchable again
            setTextLocales.access$5300(this.locales).setVisibility(8);
            // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE; clearing it lets touches reach the
            // window again.
            this.locales.getWindow().clearFlags(16);
            // Re-enabled regardless of uiType or resendEnabled, unlike the resend button above.
            setTextLocales.access$4500(this.locales).setEnabled(true);
            int i18 = state;
            counter = ((i18 & 14) + (i18 | 14) - 1) % 128;
        }
    }

    /**
     * Puts the screen into a busy state; setTextLocales$14 is the matching restore and must undo every
     * step here.
     */
    static final class setTextLocales$15 implements Runnable {
        private static int counter = 1;
        private static int state = 0;
        private setTextLocales locales;

        setTextLocales$15(setTextLocales textLocales) {
            this.locales = textLocales;
        }

        /**
         * Disables input while a request is processed; unless $14 runs afterwards, the screen
         * stays untouchable with the progress view shown.
         */
        public final void run() {
            int i = state;
            int i1 = i & 103;
            int i2 = i | 103;
            counter = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
            // A missing resend button skips this block entirely, so screens without one still
            // reach the busy steps below.
            if (setTextLocales.access$4200(this.locales) != null) {
                int i3 = counter;
                int i4 = i3 & 117;
                int i5 = i4 - ~-(-(i3 ^ 117 | i4)) - 1;
                state = i5 % 128;
                boolean active;
                if (i5 % 2 != 0) {
                    active = setTextLocales.access$5600(this.locales);
                    int i6 = 84 / 0;
                } else {
                    active = setTextLocales.access$5600(this.locales);
                }
                // Mirrors the condition in setTextLocales$14 so the same button is disabled here and
                // re-enabled there.
                if (active) {
                    setTextLocales.access$4200(this.locales).setEnabled(false);
                    int i6 = counter;
                    int i7 = (i6 ^ 125 | i6 & 125) << 1;
                    int i8 = -(~i6 & 125 | i6 & ~125);
                    state = ((i7 & i8) + (i8 | i7)) % 128;
                }
            }
            // Only the text-input screen ("01") has its field made unfocusable while busy.
            if (setTextLocales.access$4300(this.locales).equals("01")) {
                int i9 = counter;
                int i10 = i9 ^ 47;
                int i11 = (i9 & 47) << 1;
                state = (((i10 | i11) << 1) - (i11 ^ i10)) % 128;
                setTextLocales.access$3600(this.locales).setFocusable(false);
                counter = (state + 99) % 128;
            }
            // Show the progress view and block touches while processing
            setTextLocales.access$4500(this.locales).setEnabled(false);
            // Set to VISIBLE (0); together with the window flag below, this covers both the visual
            // side and the touch side of the busy state.
            setTextLocales.access$5300(this.locales).setVisibility(0);
            // Setting flag 16 (FLAG_NOT_TOUCHABLE) under mask 16 changes only that bit and blocks all
            // touch input.
            this.locales.getWindow().setFlags(16, 16);
            int i12 = counter;
            int i13 = i12 & 11;
            int i14 = i13 + (i12 ^ 11 | i13);
            state = i14 % 128;
            if (i14 % 2 != 0) {
                throw null;
            }
        }
    }
}
