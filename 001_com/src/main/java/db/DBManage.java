package db;

import com.zennerix.framework.utils.ContextHolder;

import chicken.dandanjia.data.greendao.DaoMaster;
import chicken.dandanjia.data.greendao.DaoSession;

/** Opens the app's greenDAO database on first use and holds its session. */
public class DBManage {
    private static volatile DBManage instance;
    private final DaoSession daoSession;

    private DBManage() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(ContextHolder.getContext(), "dandanjia.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DBManage getInstance() {
        if (instance == null) {
            synchronized (DBManage.class) {
                if (instance == null) instance = new DBManage();
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
