/*
 * Checks the earnings, balance, withdrawal and account screens against the server. start builds a
 * screen from the given intent and runs it through setup. Each test waits until the screen's text
 * shows the answer has arrived, then compares what is shown with the server's sections.
 * Multi-screen flows hand each finished screen's result code and data back to the screen that
 * started it, and the tests end by reading the server's money and owner sections to see what was
 * stored. enterPayPassword types digits on the popup keyboard that the confirm button opens.
 */
package com.miririo.smallprogramapplication.me.activity;

import static com.miririo.smallprogramapplication.Screens.intent;
import static com.miririo.smallprogramapplication.Screens.text;
import static com.miririo.smallprogramapplication.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Earnings, balance, withdrawal and withdrawal accounts against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {

    private ShopServer server;

    @Before
    public void signIn() {
        server = Screens.signedIn();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void earningsShowTheOwnersSumsAndEachKindsIncomes() {
        EarningActivity activity = start(EarningActivity.class, intent(EarningActivity.class));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // The total 3560.00 appearing marks the answer's arrival. The first tab lists the order
        // incomes but no 推荐奖励 entry.
        Screens.waitUntil(() -> "3560.00".equals(text(activity, R.id.tv_money)));
        assertEquals("128.40", text(activity, R.id.tv_value_one));
        assertTrue(texts(list).contains("订单号：202611010001"));
        assertFalse(texts(list).contains("推荐奖励"));

        // Tapping the second tab swaps the list, so the reward entry appears and the order line
        // leaves.
        Screens.click(activity.findViewById(R.id.rl_two_all));
        Screens.waitUntil(() -> texts(list).contains("推荐奖励"));
        assertFalse(texts(list).contains("订单号：202611010001"));
    }

    @Test
    public void balanceShowsTheRecordsAndWhyOneWasLowered() {
        // With moneyType 1, the screen shows the 1288.50 balance and a -12.00 record, but no
        // 供应链收益（结算中） entry.
        UserBalanceActivity activity = start(UserBalanceActivity.class, intent(UserBalanceActivity.class, "moneyType", "1"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> "1288.50".equals(text(activity, R.id.tv_money)));
        assertTrue(texts(list).contains("-12.00"));
        assertFalse(texts(list).contains("供应链收益（结算中）"));

        // Layout position 1 is the second record. Its question icon opens a dialog whose tv_status
        // holds the reason.
        Screens.click(list.findViewHolderForLayoutPosition(1).itemView.findViewById(R.id.iv_question));
        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.tv_status);
        assertEquals("买家已退款，扣回订单收益", reason.getText().toString());
    }

    @Test
    public void anAccountAddedShowsInTheListAndOneDeletedLeavesIt() {
        // With fromAccountType 1, the list first holds the owner's two accounts, one of them the
        // 尾号3445 card.
        ChooseAccountActivity choose = start(ChooseAccountActivity.class, intent(ChooseAccountActivity.class, "fromAccountType", "1"));
        RecyclerView list = (RecyclerView) choose.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("尾号3445 储蓄卡"));

        // The flow runs choose → add account → WeChat form. The form's title 添加微信 confirms that
        // ll_content_yes opened the WeChat kind.
        Screens.click(choose.findViewById(R.id.tv_btn_add_sure));
        Intent toAddAccount = shadowOf(choose).getNextStartedActivity();
        AddAccountActivity addAccount = start(AddAccountActivity.class, toAddAccount);
        Screens.click(addAccount.findViewById(R.id.ll_content_yes));
        Intent toWeChat = shadowOf(addAccount).getNextStartedActivity();
        AddWeChatAlipayActivity weChat = start(AddWeChatAlipayActivity.class, toWeChat);
        assertEquals("添加微信", text(weChat, R.id.tv_title));
        ((EditText) weChat.findViewById(R.id.et_name)).setText("林小店");
        ((EditText) weChat.findViewById(R.id.et_account)).setText("linxiaodian");
        Screens.click(weChat.findViewById(R.id.tv_sure));
        Screens.waitUntil(weChat::isFinishing);

        // Results are handed back one screen at a time. Add-account receives the form's code and
        // finishes. Choose then receives add-account's code and reloads, so the list grows from 2
        // to 3.
        shadowOf(addAccount).receiveResult(toWeChat, shadowOf(weChat).getResultCode(), null);
        assertTrue(addAccount.isFinishing());
        shadowOf(choose).receiveResult(toAddAccount, shadowOf(addAccount).getResultCode(), null);
        Screens.waitUntil(() -> list.getChildCount() == 3);
        assertTrue(texts(list).contains("微信 林小店"));
        assertTrue(texts(list).contains("linxiaodian"));

        // Deleting the first row removes the card, and the server's accounts array drops from 3
        // back to 2.
        Screens.click(list.getChildAt(0).findViewById(R.id.tv_delete));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        Screens.waitUntil(() -> list.getChildCount() == 2);
        assertFalse(texts(list).contains("尾号3445 储蓄卡"));
        assertEquals(2, Screens.section(server, "money").getJSONArray("accounts").size());
    }

    @Test
    public void aBankCardTakesTheChosenBankAndNeedsItsNumber() {
        AddCardActivity card = start(AddCardActivity.class, intent(AddCardActivity.class));
        Screens.click(card.findViewById(R.id.rel_khh));
        Intent chooser = shadowOf(card).getNextStartedActivity();
        SelectBankTypeActivity select = start(SelectBankTypeActivity.class, chooser);
        RecyclerView banks = (RecyclerView) select.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> banks.getChildCount() == 4);
        // Child 3 is the fourth of the four banks. Picking it finishes the chooser, and its result
        // intent carries the bank back: it shows as 招商银行 and is later stored as bankId 4.
        Screens.click(banks.getChildAt(3).findViewById(R.id.rl_all));
        assertTrue(select.isFinishing());
        shadowOf(card).receiveResult(chooser, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("招商银行", text(card, R.id.tev_bankname));

        ((EditText) card.findViewById(R.id.edt_zhihang)).setText("深圳科技园支行");
        ((EditText) card.findViewById(R.id.tv_kaihu_name)).setText("林小店");
        Screens.click(card.findViewById(R.id.tev_sure));
        // A missing card number is refused on the screen with a toast, and no addWithdrawAccount
        // call reaches the server.
        assertEquals("请输入银行账号", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.calls(server).contains("account/addWithdrawAccount"));

        ((EditText) card.findViewById(R.id.edt_kh)).setText("6225880011223344");
        Screens.click(card.findViewById(R.id.tev_sure));
        Screens.waitUntil(card::isFinishing);
        JSONArray accounts = Screens.section(server, "money").getJSONArray("accounts");
        // The new card is read from the last entry of the accounts array.
        JSONObject added = accounts.getJSONObject(accounts.size() - 1);
        assertEquals("4", added.getString("bankId"));
        assertEquals("6225880011223344", added.getString("accountContent"));
    }

    @Test
    public void aBalanceThatFailedToLoadStillLeadsToTheWithdrawal() {
        // The server address is a system property. It is saved here and restored in finally, so
        // later tests reach the server even if this one fails.
        String address = System.getProperty(ShopServer.SETTING);
        // Points the app at port 1 on the local host. The wait for the 网络错误 text below shows the
        // requests are expected to fail there.
        System.setProperty(ShopServer.SETTING, "http://127.0.0.1:1");
        try {
            UserBalanceActivity balance = start(UserBalanceActivity.class, intent(UserBalanceActivity.class, "moneyType", "1"));
            Screens.waitUntil(() -> texts(balance.findViewById(R.id.ev_base_status)).contains("网络错误"));
            Screens.click(balance.findViewById(R.id.rl_tixian));
            Intent withdrawal = shadowOf(balance).getNextStartedActivity();
            // A missing extra would give the default -1. Getting 0 means the balance still
            // travels, as zero, when it never loaded; the last 0 is the allowed delta.
            assertEquals(0, withdrawal.getDoubleExtra("balance", -1), 0);
        } finally {
            System.setProperty(ShopServer.SETTING, address);
        }
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndTheNextOneOffersWhatIsLeft() {
        // Reached through the me tab's entry, so the balance screen is the one a user would see.
        UserBalanceActivity balance = MeScreens.next(MeScreens.meTab().findViewById(R.id.rl_letixian_all), UserBalanceActivity.class);
        Screens.waitUntil(() -> "1288.50".equals(text(balance, R.id.tv_money)));
        WithdrawalActivity activity = MeScreens.next(balance.findViewById(R.id.rl_tixian), WithdrawalActivity.class);
        Screens.waitUntil(() -> activity.findViewById(R.id.rel_yhk).isShown());
        // The whole balance of 1288.50 is offered, with the 尾号3445 card shown as the target.
        assertEquals("1288.50", text(activity, R.id.tev_zhichu_price));
        assertEquals("中国工商银行", text(activity, R.id.tev_banck_name));
        assertEquals("尾号3445 储蓄卡", text(activity, R.id.tev_banck_jieshao));

        ((EditText) activity.findViewById(R.id.edt_tixian)).setText("288.5");
        Screens.click(activity.findViewById(R.id.tev_sure));
        // 1288.50 − 288.50 = 1000.00. The server stores this as gold and puts a -288.50 entry at
        // the head of goldRecords.
        enterPayPassword(activity, "123456");
        // the screen closes a while after it showed the success
        Screens.passTimeUntil(activity::isFinishing);
        assertEquals("1000.00", Screens.section(server, "owner").getString("gold"));
        assertEquals("-288.50", Screens.section(server, "money").getJSONArray("goldRecords").getJSONObject(0).getString("money"));

        // the balance loads afresh; the next withdrawal offers what is left
        shadowOf(balance).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), null);
        Screens.waitUntil(() -> "1000.00".equals(text(balance, R.id.tv_money)));
        WithdrawalActivity next = MeScreens.next(balance.findViewById(R.id.rl_tixian), WithdrawalActivity.class);
        assertEquals("1000.00", text(next, R.id.tev_zhichu_price));
    }

    @Test
    public void withdrawalsOverTheBalanceOrWithAWrongPayPasswordAreRefused() {
        // The balance is given directly as an extra (1288.5) rather than loaded from the balance
        // screen.
        WithdrawalActivity activity = start(WithdrawalActivity.class, intent(WithdrawalActivity.class).putExtra("balance", 1288.5));
        Screens.waitUntil(() -> activity.findViewById(R.id.rel_yhk).isShown());
        EditText amount = (EditText) activity.findViewById(R.id.edt_tixian);

        // One cent over the balance is refused on the screen before any password is asked.
        amount.setText("1288.51");
        Screens.click(activity.findViewById(R.id.tev_sure));
        assertEquals("您的账户余额不足", ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        Screens.click(activity.findViewById(R.id.tev_sure));
        // A wrong password reaches the server and is refused there. The screen stays open and gold
        // is left at 1288.50.
        enterPayPassword(activity, "654321");
        Screens.waitUntil(() -> "二级密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("1288.50", Screens.section(server, "owner").getString("gold"));
    }

    /** Types the six digits into the pay password window that the confirm button opened. */
    private static void enterPayPassword(WithdrawalActivity activity, String password) {
        // Reads the latest popup the application showed, so this must follow the tap on confirm
        // that opens the keyboard.
        GridView keyboard = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_keyboard);
        for (char digit : password.toCharArray()) {
            // The grid holds 1 to 9 at positions 0 to 8 and 0 at position 10. For example, '6'
            // maps to 6 − 1 = 5 and '0' maps to 10.
            int position = digit == '0' ? 10 : digit - '1';
            Screens.clickItem(keyboard, position);
        }
    }
}
