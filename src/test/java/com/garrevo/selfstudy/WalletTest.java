/*
 * Checks the wallet screens for a logged-in student. WalletHistory shows a balance of 5000 with
 * one credit row, and after a course purchase TransactionHistory lists the debit above that
 * credit. Failed history replies, from an error status or from no server at all, must still close
 * the loading dialog.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class WalletTest extends AppTest {

    /**
     * Waits for at least one row and lets the rows lay out before returning their texts, each
     * ending in a newline.
     */
    private static String rows(RecyclerView list) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        frames();
        return texts(list);
    }

    @Test
    public void walletHistoryShowsBalanceAndEntries() {
        logIn();
        WalletHistory screen = start(WalletHistory.class);
        TextView balance = screen.findViewById(R.id.tvBalance);
        waitUntil(() -> balance.getText().toString().equals("₹ 5000.00"));
        assertEquals("Transaction No. TXN10001\n+₹ 5000.00\n2024-01-10 10:30:00\n", rows(screen.findViewById(R.id.recyclerView)));
    }

    @Test
    public void transactionHistoryShowsAPurchaseAboveTheCredit() {
        logIn();
        buyCourse("3");
        TransactionHistory screen = start(TransactionHistory.class);
        String[] rows = rows(screen.findViewById(R.id.recyclerView)).split("\n");
        assertEquals("-₹ 1200.00", rows[1]);
        assertEquals("Purchased Tally Accounting with GST Course", rows[3]);
        assertEquals("Transaction No. TXN10001", rows[4]);
        assertEquals("+₹ 5000.00", rows[5]);
    }

    /** Transaction history against an error status, then with no server: the loading dialog closes. */
    @Test
    public void failedHistoryRepliesCloseTheDialog() {
        logIn();
        serverAnswers(500, "");
        start(TransactionHistory.class);
        waitUntilUnblocked();
        serverDown();
        start(TransactionHistory.class);
        waitUntilUnblocked();
    }
}
