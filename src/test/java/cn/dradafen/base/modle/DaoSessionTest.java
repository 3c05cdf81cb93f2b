/*
 * Writes entities through a dev DaoSession on the file database dao-test.db, then reads them back
 * with the query builders and raw SQL checked here, covering field round trips, LIKE matching, AND
 * conditions, multi-column ordering and a join. open() builds the session before each test, rows
 * are inserted with the generated DAOs, and session.clear() empties the session's identity cache
 * so later queries build new objects from stored rows. Small helper builders fill only the fields
 * each query needs.
 */
package cn.dradafen.base.modle;

import android.app.Application;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoSessionTest {
    /**
     * Used as the pguid of every dictionary row and as the filter of the root query, so all three
     * rows match it.
     */
    private static final String ROOT = "00000000-0000-0000-0000-000000000000";
    private DaoSession session;

    @Before
    public void open() {
        session = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "dao-test.db");
    }

    @Test
    public void rowsComeBackThroughTheCallersQueries() {
        Goodsinfo g = new Goodsinfo();
        g.setGuid("g1");
        g.setItemno("A100");
        g.setName("coat");
        g.setShortspell("DY");
        g.setCprice(12000);
        g.setPackagecount(6);
        g.setClevel("[]");
        session.getGoodsinfoDao().insert(g);
        session.getCustomerDao().insert(customer("c1", 1));
        session.getCustomerDao().insert(customer("c2", 2));
        Shop shop = new Shop();
        shop.setGuid("s1");
        shop.setIsstop(true);
        session.getShopDao().insert(shop);
        // After clearing the cache, the getters below read values rebuilt from the database, so
        // they show the fields survived the write.
        session.clear();

        // SQLite's LIKE ignores ASCII case, so "%dy%" finds the short spell "DY"; neither "coat"
        // nor "A100" contains it.
        String key = "%dy%";
        List<Goodsinfo> goods = session.getGoodsinfoDao().queryBuilder()
                .whereOr(GoodsinfoDao.Properties.name.like(key), GoodsinfoDao.Properties.itemno.like(key),
                        GoodsinfoDao.Properties.shortspell.like(key))
                .orderAsc(GoodsinfoDao.Properties.itemno).list();
        assertEquals(1, goods.size());
        assertEquals("A100", goods.get(0).getItemno());
        assertEquals(12000, goods.get(0).getCprice());
        assertEquals(6, goods.get(0).getPackagecount());
        assertEquals("[]", goods.get(0).getClevel());

        List<Customer> suppliers = session.getCustomerDao().queryBuilder()
                .where(CustomerDao.Properties.guid.eq("c2"), CustomerDao.Properties.clienttype.eq(2)).list();
        assertEquals(1, suppliers.size());
        assertEquals(-3500L, suppliers.get(0).getBalance());
        assertEquals("L1", suppliers.get(0).getLguid());
        assertTrue(session.getShopDao().queryBuilder().list().get(0).isstop());
    }

    @Test
    public void dictionaryOrderAndColoursFollowTheCallersSql() {
        session.getPicDictSaveDao().insert(dict("red", "False", 2));
        session.getPicDictSaveDao().insert(dict("blue", "True", 1));
        session.getPicDictSaveDao().insert(dict("black", "False", 1));
        session.getProColorsDao().insert(colour("red"));
        session.getProColorsDao().insert(colour("black"));

        // Sorted by the isstop text first, then orderno: "False" sorts before "True", and within
        // "False" orderno 1 comes before 2, giving black, red, blue.
        List<PicDictSave> roots = session.getPicDictSaveDao().queryBuilder()
                .where(PicDictSaveDao.Properties.dtype.eq(1), PicDictSaveDao.Properties.pguid.eq(ROOT))
                .orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();
        assertEquals("black", roots.get(0).getGuid());
        assertEquals("red", roots.get(1).getGuid());
        assertEquals("blue", roots.get(2).getGuid());

        // A product's colours are separate rows, not one cached entity repeated.
        List<ProColors> colours = session.getProColorsDao().queryBuilder()
                .where(ProColorsDao.Properties.pguid.like("g1")).list();
        assertEquals(2, colours.size());
        assertFalse(colours.get(0).getName().equals(colours.get(1).getName()));

        Cursor c = session.getDatabase().rawQuery("select ProColors.dguid,ProColors.name,ProColors.picurl from ProColors "
                + "left outer join ProDicts  on ProColors.dguid = ProDicts.guid where ProColors.pguid = ? "
                + "order by ProDicts.orderno", new String[]{"g1"});
        // The raw query must return at least one row, and the first row's dguid is expected to be
        // black.
        assertTrue(c.moveToFirst());
        assertEquals("black", c.getString(0));
        c.close();
    }

    private static Customer customer(String guid, int clienttype) {
        Customer c = new Customer();
        c.setGuid(guid);
        c.setName("lee");
        c.setClienttype(clienttype);
        c.setLguid("L1");
        c.setBalance(-3500L);
        return c;
    }

    private static PicDictSave dict(String guid, String isstop, int orderno) {
        PicDictSave d = new PicDictSave(1, guid, ROOT);
        d.setGuid(guid);
        d.setIsstop(isstop);
        d.setOrderno(orderno);
        return d;
    }

    /**
     * Every colour belongs to product g1, and its name copies dguid, so the two rows inserted have
     * different names.
     */
    private static ProColors colour(String dguid) {
        ProColors p = new ProColors();
        p.setPguid("g1");
        p.setDguid(dguid);
        p.setName(dguid);
        return p;
    }
}
