package server;

import cn.dradafen.base.modle.AccountInfo;
import cn.dradafen.base.modle.AccountList;
import cn.dradafen.base.modle.Company;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerListSource;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.LoginResponse;
import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.modle.PostClientListSource;
import cn.dradafen.base.modle.ProductList;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.GlobalResponse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class AppServerTest {
    static final String MOBILE = "13800000001";
    ApiService api;
    private String token;

    @Before
    public void setUp() throws Exception {
        int port = AppServer.start(0);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null
                ? chain.request() : chain.request().newBuilder().header("Authorization", token).build())).build();
        api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    static <T> T call(Observable<T> observable) {
        return observable.toBlocking().first();
    }

    /** Asks for a code and reads it from the server's console, as a tester does. */
    private String code() {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            assertEquals(0, call(api.GetIdentityCode(MOBILE)).code);
        } finally {
            System.setOut(console);
        }
        Matcher m = Pattern.compile(MOBILE + ": (\\d{6})").matcher(out.toString());
        assertTrue(out.toString(), m.find());
        return m.group(1);
    }

    private static Company company(String code) {
        Company company = new Company();
        company.setMobile(MOBILE);
        company.setPwd("secret");
        company.setIcode(code);
        company.setCname("Shop");
        company.setCid(1);
        return company;
    }

    void signIn() {
        assertEquals(0, call(api.CreateCompany(company(code()))).code);
        GlobalResponse<LoginResponse> login = call(api.login_v5(new LoginPost(MOBILE, "secret")));
        assertEquals(0, login.code);
        token = login.data.getMac();
    }

    @Test
    public void registersSignsInAndListsWhatItKept() {
        signIn();
        GlobalResponse<LoginResponse> wrong = call(api.login_v5(new LoginPost(MOBILE, "wrong")));
        assertNotEquals(0, wrong.code);
        assertEquals("密码错误", wrong.message);

        Customer customer = new Customer();
        customer.setName("Li");
        customer.setClienttype(1);
        assertEquals(0, call(api.ClientSave(customer)).code);
        PostClientListSource post = new PostClientListSource();
        post.setClienttype(1);
        post.setPageindex(1);
        post.setPagesize(20);
        GlobalResponse<CustomerListSource> list = call(api.ClientList_Advance_V1(post));
        assertEquals(1, list.data.getSummary().getTotalcount());
        assertEquals("Li", list.data.getDetails().get(0).getName());
        assertEquals("L", list.data.getLetters().get(0).getLetter());
    }

    @Test
    public void refusesWrongCodesUnregisteredMobilesAndCallsWithoutSignIn() {
        String code = code();
        assertNotEquals(0, call(api.CreateCompany(company(code.equals("000000") ? "111111" : "000000"))).code);
        assertEquals("该手机号未注册", call(api.login_v5(new LoginPost(MOBILE, "secret"))).message);
        assertEquals(0, call(api.CreateCompany(company(code))).code);
        assertNotEquals(0, call(api.CreateCompany(company(code))).code);
        assertEquals(1011, call(api.ShopListAll()).code);
    }

    @Test
    public void paymentsAndStockFollowTheOrdersUntilCancelled() {
        signIn();
        AccountInfo account = new AccountInfo();
        account.setName("cash");
        assertEquals(0, call(api.AccountSave(account)).code);
        String aguid = call(api.AccountList(true)).data.get(0).getAccounts().get(0).getGuid();
        Goodsinfo goods = new Goodsinfo();
        goods.setName("shirt");
        String pguid = call(api.ProductSave(goods)).data;

        InventoryDateDetail detail = new InventoryDateDetail();
        detail.setPguid(pguid);
        detail.setQuantity(2);
        Pay pay = new Pay();
        pay.setAguid(aguid);
        pay.setAmount(30);
        InventoryDate order = new InventoryDate();
        order.setOrdertype(1);
        order.setDetails(new ArrayList<>(Collections.singletonList(detail)));
        order.setPays(new ArrayList<>(Collections.singletonList(pay)));
        String oguid = call(api.OrderSave(order)).data.getOrderid();
        assertEquals(30, balance());
        assertEquals(-2, stock());

        assertEquals(0, call(api.OrderCancel(oguid, 1)).code);
        assertEquals(0, balance());
        assertEquals(0, stock());
    }

    private long balance() {
        AccountList shop = call(api.AccountList(true)).data.get(0);
        return shop.getAccounts().get(0).getBalanceamount();
    }

    private int stock() {
        ProductList post = new ProductList();
        post.setPageindex(1);
        post.setPagesize(20);
        return call(api.ProductStoreList(post)).data.getSummary().getQuantity();
    }
}
