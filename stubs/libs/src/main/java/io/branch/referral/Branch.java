// Stand-in for Branch's deep-link SDK (io.branch.referral.Branch): no link service here, so a
// session hands the opening intent's link back as the referring params, on the main looper: the
// link's query parameters plus "~referring_link" and "+clicked_branch_link" (false without a link).
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public final class Branch {
    private Branch() {
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static final class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        private InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            // Only a link set through withData is read, so without it the session has no link,
            // whereas Branch falls back to the activity's intent.
            finish(data);
        }

        /** Starts again from the activity's current intent. */
        public void reInit() {
            finish(activity.getIntent() != null ? activity.getIntent().getData() : null);
        }

        private void finish(Uri link) {
            BranchReferralInitListener target = callback;
            if (target == null) {
                return;
            }
            JSONObject params = new JSONObject();
            try {
                if (link != null && link.isHierarchical()) {
                    for (String name : link.getQueryParameterNames()) {
                        params.put(name, link.getQueryParameter(name));
                    }
                }
                if (link != null) {
                    params.put("~referring_link", link.toString());
                }
                params.put("+clicked_branch_link", link != null);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            // The error is always null here, while Branch reports failures such as network errors
            // through it.
            new Handler(Looper.getMainLooper()).post(() -> target.onInitFinished(params, null));
        }
    }
}
