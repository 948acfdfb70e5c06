/*
 * Binds the refer-a-friend image layout. Its root LinearLayout serves both as the binding's root
 * and as the llReferFriendImage field, and one ImageView is looked up by ID. bind throws a
 * NullPointerException naming the resource when that image is absent.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.galraro.MaryBrowns.R;

public final class ReferAFriendCenterImageLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivReferAFriend;

    @NonNull
    public final LinearLayout llReferFriendImage;

    private ReferAFriendCenterImageLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivReferAFriend, @NonNull LinearLayout llReferFriendImage) {
        this.rootView = rootView;
        this.ivReferAFriend = ivReferAFriend;
        this.llReferFriendImage = llReferFriendImage;
    }

    @NonNull
    public static ReferAFriendCenterImageLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the shared error path with id already set
        // to the missing view.
        missingId: {
            ImageView ivReferAFriend = ViewBindings.findChildViewById(rootView, R.id.iv_refer_a_friend);
            if (ivReferAFriend == null) {
                id = R.id.iv_refer_a_friend;
                break missingId;
            }

            // The root must itself be a LinearLayout; any other view type throws
            // ClassCastException here.
            LinearLayout llReferFriendImage = (LinearLayout) rootView;

            return new ReferAFriendCenterImageLayoutBinding((LinearLayout) rootView, ivReferAFriend,
                    llReferFriendImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
