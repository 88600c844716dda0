/* Part of the stand-in shop server (stubs/server): the calls of earnings, balance, withdrawal, accounts. */
package shopserver;

import static shopserver.ShopServer.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class MoneyRoutes {

    private MoneyRoutes() {
    }

    static void register(ShopServer server) {
        server.on("user/getUserGold", call -> {
            JSONObject userInfo = ShopServer.fields(owner(server, call), "totalGold", "orderReward", "recommendedReward", "supplyChainReward");
            String type = call.param("type") == null ? "1" : call.param("type");
            userInfo.put("incomeDetail", page(server.section("money").getJSONArray("incomes"), "type", type, call));
            return data("userInfo", userInfo);
        });
        server.on("user/getUserGoldRecord", call -> {
            JSONObject data = data("userInfo", ShopServer.fields(owner(server, call), "gold", "totalGold", "recommendedReward", "cashWithdrawal", "collectingGold"));
            data.put("userGoldRecordList", page(server.section("money").getJSONArray("goldRecords"), "goldType", call.need("goldType"), call));
            return data;
        });
        server.on("account/withdrawAccountList", call -> {
            owner(server, call);
            return data("accountList", accounts(server));
        });
        server.on("account/getDefaultAccount", call -> {
            owner(server, call);
            JSONArray accounts = accounts(server);
            return accounts.isEmpty() ? new JSONObject() : data("defaultAccount", accounts.get(0));
        });
        server.on("account/getBankList", call -> data("bankList", server.section("money").getJSONArray("banks")));
        server.on("account/addWithdrawAccount", call -> {
            owner(server, call);
            String type = call.need("accountType");
            JSONObject account = call.param("accountId") == null ? new JSONObject(true) : find(server, call.param("accountId"));
            account.put("accountType", type);
            account.put("name", call.need("name"));
            account.put("accountContent", call.need("accountContent"));
            if ("3".equals(type)) {
                JSONObject bank = bank(server, call.need("bankId"));
                account.put("bankId", bank.getString("bankId"));
                account.put("bankName", bank.getString("bankName"));
                account.put("bankIcon", bank.getString("bankIcon"));
                account.put("branchName", call.need("branchName"));
            }
            if (!account.containsKey("accountId")) {
                JSONObject money = server.section("money");
                int next = money.getIntValue("nextAccountId");
                money.put("nextAccountId", next + 1);
                account.put("accountId", String.valueOf(next));
                accounts(server).add(account);
            }
            return data("accountId", account.getString("accountId"));
        });
        server.on("account/deleteWithdrawAccount", call -> {
            owner(server, call);
            accounts(server).remove(find(server, call.need("accountId")));
            return null;
        });
        server.on("account/applyWithdraw", call -> {
            JSONObject owner = owner(server, call);
            JSONObject account = find(server, call.need("accountId"));
            if (!call.need("password").equals(owner.getString("payPassword"))) {
                throw new ShopServer.Refusal("20003", "二级密码错误");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.need("withdrawMoney"));
            } catch (NumberFormatException e) {
                throw new ShopServer.Refusal("20004", "提现金额不正确");
            }
            BigDecimal gold = new BigDecimal(owner.getString("gold"));
            if (amount.signum() <= 0) {
                throw new ShopServer.Refusal("20004", "提现金额不正确");
            }
            if (amount.compareTo(gold) > 0) {
                throw new ShopServer.Refusal("20005", "您的账户余额不足");
            }
            owner.put("gold", money(gold.subtract(amount)));
            owner.put("cashWithdrawal", money(new BigDecimal(owner.getString("cashWithdrawal")).add(amount)));
            JSONObject record = new JSONObject(true);
            JSONArray records = server.section("money").getJSONArray("goldRecords");
            record.put("recordId", String.valueOf(records.size() + 1));
            record.put("goldType", "1");
            record.put("title", "提现到" + ("3".equals(account.getString("accountType")) ? account.getString("bankName")
                    : "1".equals(account.getString("accountType")) ? "微信" : "支付宝"));
            record.put("money", "-" + money(amount));
            record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            records.add(0, record);
            return null;
        });
    }

    /** The signed-in owner, who alone has money here: another userId is refused. */
    private static JSONObject owner(ShopServer server, ShopServer.Call call) {
        return StartRoutes.signedIn(server, call.need("userId"), "10002");
    }

    private static JSONArray accounts(ShopServer server) {
        return server.section("money").getJSONArray("accounts");
    }

    private static JSONObject find(ShopServer server, String accountId) {
        return ShopServer.find(accounts(server), "accountId", accountId, "20001", "账户不存在");
    }

    private static JSONObject bank(ShopServer server, String bankId) {
        return ShopServer.find(server.section("money").getJSONArray("banks"), "bankId", bankId, "20002", "银行不存在");
    }

    /** The records whose field has the value, paged by index (from 1) and count. */
    private static List<Object> page(JSONArray all, String field, String value, ShopServer.Call call) {
        JSONArray chosen = new JSONArray();
        for (Object item : all) {
            if (value.equals(((JSONObject) item).getString(field))) {
                chosen.add(item);
            }
        }
        return GoodsRoutes.page(chosen, call);
    }

    /** An amount of money as the app shows it: two decimals. */
    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
