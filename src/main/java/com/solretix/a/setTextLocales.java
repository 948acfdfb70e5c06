package com.solretix.a;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The native challenge screen. Only the state its listeners (setTextLocales$1 to $15) reach
 * through the access$ methods is kept here; no listener class is anonymous, so the numbered names
 * stay free for those files.
 */
public class setTextLocales extends Activity {

    /** The text answer field; getInstance returns what was typed. */
    public static class InputField extends EditText {
        public InputField(Context context) {
            super(context);
        }

        public InputField(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public Editable getInstance() {
            return getText();
        }
    }

    /** The chosen entry of a single-select challenge; -1 while nothing is chosen. */
    public static final class Selection {
        public int cca_continue = -1;
    }

    /** What the ACS asked for when the challenge was resent; init is 0 when it asked nothing. */
    public static final class ResendInfo {
        public int init;
    }

    private InputField inputField;
    private View singleSelectGroup;
    private setTypeface pendingRequest;
    private View firstSection;
    private TextView firstSectionHeader;
    private View secondSection;
    private TextView secondSectionHeader;
    private String chosenValue = "";
    private setBaselineAligned challengeResponse = new setBaselineAligned();
    private Button resendButton;
    private String uiType = "";
    private Button submitButton;
    private WeakReference<Context> contextReference = new WeakReference<Context>(this);
    private boolean emptyAnswerAllowed;
    private List<setCompoundDrawablesRelativeWithIntrinsicBounds> selectOptions = new ArrayList<>();
    private View progressView;
    private Selection selection;
    private boolean resendEnabled;
    private ResendInfo resendInfo;
    private String multiSelectValues = "";

    static InputField access$3600(setTextLocales screen) {
        return screen.inputField;
    }

    static void access$3700(setTextLocales screen, View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }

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

    static void access$4400(setTextLocales screen, String value) {
        screen.chosenValue = value == null ? "" : value;
    }

    static Button access$4500(setTextLocales screen) {
        return screen.submitButton;
    }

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
        screen.pendingRequest = request;
    }

    /** Cancelling ends the challenge screen. */
    static void access$6100(setTextLocales screen) {
        screen.finish();
    }
}
