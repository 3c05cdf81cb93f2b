package server;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerDao;
import cn.dradafen.base.modle.DaoMaster;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.ProColorsDao;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static server.AppServerTest.call;

/** LSSet/SyncDataSQL run on a database with the app's tables, read back through the app's DAOs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncTest {
    private final AppServerTest server = new AppServerTest();
    private SQLiteDatabase db;
    private DaoSession local;

    @Before
    public void setUp() throws Exception {
        server.setUp();
        server.signIn();
        db = SQLiteDatabase.create(null);
        DaoMaster.createAllTables(new StandardDatabase(db), false);
        local = new DaoMaster(db).newSession();
    }

    @After
    public void tearDown() {
        server.tearDown();
        db.close();
    }

    private void sync(String last) {
        for (String statement : call(server.api.SyncDataSQL(last, null, null)).data) {
            db.execSQL(statement);
        }
        local.clear();
    }

    @Test
    public void keptRecordsReachTheLocalTablesAndDeletedOnesLeave() {
        Customer customer = new Customer();
        customer.setName("O'Li");
        customer.setClienttype(1);
        assertEquals(0, call(server.api.ClientSave(customer)).code);
        PicDictSave red = new PicDictSave(1, "red", "00000000-0000-0000-0000-000000000000");
        red.setGuid("c-red");
        Goodsinfo goods = new Goodsinfo();
        goods.setName("shirt");
        goods.setTprice(15000);
        goods.setColors(Collections.singletonList(red));
        String pguid = call(server.api.ProductSave(goods)).data;
        String last = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        sync(null);

        List<Goodsinfo> rows = local.getGoodsinfoDao().queryBuilder().where(GoodsinfoDao.Properties.guid.eq(pguid)).list();
        assertEquals(15000, rows.get(0).getTprice());
        assertEquals("c-red", local.getProColorsDao().queryBuilder()
                .where(ProColorsDao.Properties.pguid.like(pguid)).list().get(0).getDguid());

        assertEquals(0, call(server.api.ProductDelete(pguid)).code);
        sync(last);
        assertEquals(0, local.getGoodsinfoDao().queryBuilder().where(GoodsinfoDao.Properties.guid.eq(pguid)).count());
        assertEquals(0, local.getProColorsDao().count());
        List<Customer> customers = local.getCustomerDao().queryBuilder().where(CustomerDao.Properties.clienttype.eq(1)).list();
        assertEquals(1, customers.size());
        assertEquals("O'Li", customers.get(0).getName());
    }
}
