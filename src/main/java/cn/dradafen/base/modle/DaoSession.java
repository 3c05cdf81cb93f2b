/*
 * Builds one DAO per table from a map of template DaoConfigs keyed by DAO class. For each table it
 * clones the template, starts an identity scope of the requested type on the clone, and creates
 * the DAO bound to this session. It then registers that DAO under its entity class, so generic
 * session calls can find it. Nine configs are kept, eight DAOs are stored with getters, and
 * ProPropertiesDao is reachable only through the registry.
 */
package cn.dradafen.base.modle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Holds one DAO per table for a DaoMaster; clear() empties their identity scopes. */
public class DaoSession extends AbstractDaoSession {

    /**
     * The configs are kept as fields so that clear() can reach every identity scope, including
     * ProProperties, which has no DAO field.
     */
    private final DaoConfig companyConfigsDaoConfig;
    private final DaoConfig goodsinfoDaoConfig;
    private final DaoConfig shopDaoConfig;
    private final DaoConfig customerDaoConfig;
    private final DaoConfig payDaoConfig;
    private final DaoConfig picDictSaveDaoConfig;
    private final DaoConfig proColorsDaoConfig;
    private final DaoConfig proSizesDaoConfig;
    private final DaoConfig proPropertiesDaoConfig;

    private final CompanyConfigsDao companyConfigsDao;
    private final GoodsinfoDao goodsinfoDao;
    private final ShopDao shopDao;
    private final CustomerDao customerDao;
    private final PayDao payDao;
    private final PicDictSaveDao picDictSaveDao;
    private final ProColorsDao proColorsDao;
    private final ProSizesDao proSizesDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for CompanyConfigsDao and for each DAO class below. A missing
        // one makes get return null, and clone() then throws NullPointerException. The scope is
        // set up on the clone, not on the map's template.
        companyConfigsDaoConfig = daoConfigMap.get(CompanyConfigsDao.class).clone();
        // IdentityScopeType.Session caches loaded entities by key; IdentityScopeType.None turns
        // caching off.
        companyConfigsDaoConfig.initIdentityScope(type);
        companyConfigsDao = new CompanyConfigsDao(companyConfigsDaoConfig, this);
        // Registering ties the entity class to this DAO, so generic calls on the session for
        // CompanyConfigs objects are routed here.
        registerDao(CompanyConfigs.class, companyConfigsDao);

        goodsinfoDaoConfig = daoConfigMap.get(GoodsinfoDao.class).clone();
        goodsinfoDaoConfig.initIdentityScope(type);
        goodsinfoDao = new GoodsinfoDao(goodsinfoDaoConfig, this);
        registerDao(Goodsinfo.class, goodsinfoDao);

        shopDaoConfig = daoConfigMap.get(ShopDao.class).clone();
        shopDaoConfig.initIdentityScope(type);
        shopDao = new ShopDao(shopDaoConfig, this);
        registerDao(Shop.class, shopDao);

        customerDaoConfig = daoConfigMap.get(CustomerDao.class).clone();
        customerDaoConfig.initIdentityScope(type);
        customerDao = new CustomerDao(customerDaoConfig, this);
        registerDao(Customer.class, customerDao);

        payDaoConfig = daoConfigMap.get(PayDao.class).clone();
        payDaoConfig.initIdentityScope(type);
        payDao = new PayDao(payDaoConfig, this);
        registerDao(Pay.class, payDao);

        picDictSaveDaoConfig = daoConfigMap.get(PicDictSaveDao.class).clone();
        picDictSaveDaoConfig.initIdentityScope(type);
        picDictSaveDao = new PicDictSaveDao(picDictSaveDaoConfig, this);
        registerDao(PicDictSave.class, picDictSaveDao);

        proColorsDaoConfig = daoConfigMap.get(ProColorsDao.class).clone();
        proColorsDaoConfig.initIdentityScope(type);
        proColorsDao = new ProColorsDao(proColorsDaoConfig, this);
        registerDao(ProColors.class, proColorsDao);

        proSizesDaoConfig = daoConfigMap.get(ProSizesDao.class).clone();
        proSizesDaoConfig.initIdentityScope(type);
        proSizesDao = new ProSizesDao(proSizesDaoConfig, this);
        registerDao(ProSizes.class, proSizesDao);

        proPropertiesDaoConfig = daoConfigMap.get(ProPropertiesDao.class).clone();
        proPropertiesDaoConfig.initIdentityScope(type);
        // This DAO is not stored in a field, so it is available only by looking up
        // ProProperties.class in the session's registry.
        registerDao(ProProperties.class, new ProPropertiesDao(proPropertiesDaoConfig, this));
    }

    /**
     * Empties all nine identity scopes, so the next load reads from the database again and builds
     * new instances instead of returning the cached ones.
     */
    public void clear() {
        companyConfigsDaoConfig.clearIdentityScope();
        goodsinfoDaoConfig.clearIdentityScope();
        shopDaoConfig.clearIdentityScope();
        customerDaoConfig.clearIdentityScope();
        payDaoConfig.clearIdentityScope();
        picDictSaveDaoConfig.clearIdentityScope();
        proColorsDaoConfig.clearIdentityScope();
        proSizesDaoConfig.clearIdentityScope();
        proPropertiesDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, the same instance for the life
     * of the session.
     */
    public CompanyConfigsDao getCompanyConfigsDao() {
        return companyConfigsDao;
    }

    public GoodsinfoDao getGoodsinfoDao() {
        return goodsinfoDao;
    }

    public ShopDao getShopDao() {
        return shopDao;
    }

    public CustomerDao getCustomerDao() {
        return customerDao;
    }

    public PayDao getPayDao() {
        return payDao;
    }

    public PicDictSaveDao getPicDictSaveDao() {
        return picDictSaveDao;
    }

    public ProColorsDao getProColorsDao() {
        return proColorsDao;
    }

    public ProSizesDao getProSizesDao() {
        return proSizesDao;
    }
}
