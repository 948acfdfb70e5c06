package com.galraro.galraro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraroK.ui.accounts.AccountActivity;

import org.junit.Test;

/** Part P6: the account menu, profile, password, transactions, credits, payments, gift cards, scan. */
public class AccountJobsTest extends AppTest {

    /** Signed in, home, its avatar tapped: the account screen as home starts it. */
    static AccountActivity account() {
        HomeActivityV1 home = HomeJobsTest.home();
        click(home.getWindow().getDecorView(), R.id.civ_home_accounts);
        Intent next = nextStarted(home);
        assertStarted(next, AccountActivity.class);
        return launch(next);
    }

    /** Taps the account row with the given title. */
    static void row(AccountActivity a, int index) {
        RecyclerView list = a.findViewById(R.id.account_list_view);
        waitUntil(() -> list.findViewHolderForAdapterPosition(index) != null, TIMEOUT);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    @Test
    public void job38_accountMenuShowsUserAndRows() {
        AccountActivity a = account();
        RecyclerView list = a.findViewById(R.id.account_list_view);
        assertTrue(list.getAdapter().getItemCount() > 5);
        android.widget.TextView email = a.findViewById(R.id.user_email);
        org.junit.Assert.assertEquals(EMAIL, email.getText().toString());
    }
}
