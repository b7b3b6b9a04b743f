/*
 * Sets up greenDAO the same way as the collection store, but on a separate file, DrivingDb, that
 * holds Topic rows of the same table layout; one shared instance is reached through getInstance.
 * Writes go straight to TopicDao and are matched by primary key, with no lookup by explains text.
 */
package com.solnerel.eutzclryk.jiakao.api.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solnerel.eutzclryk.jiakao.api.gen.DaoMaster;
import com.solnerel.eutzclryk.jiakao.api.gen.DaoSession;
import com.solnerel.eutzclryk.jiakao.api.gen.TopicDao;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;

import java.util.List;

public class DrivingDb {
    private SQLiteDatabase db;
    private String dbName = "DrivingDb";
    private Context context;
    private DaoMaster.DevOpenHelper mHelper;
    private static DrivingDb mDrivingDb;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private TopicDao mTopicDao;

    public DrivingDb(Context mContext) {
        this.context = mContext;
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        //获取可写数据库
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        mTopicDao = mDaoSession.getTopicDao();
    }


    /**
     * As with the collection store, the first Context passed is the one kept.
     */
    public static DrivingDb getInstance(Context context) {
        if (mDrivingDb == null) {
            synchronized (DrivingDb.class) {
                if (mDrivingDb == null) {
                    mDrivingDb = new DrivingDb(context);
                }
            }
        }
        return mDrivingDb;
    }


    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * Adds the topic, or overwrites the row that already has its primary key.
     */
    public void insertOrReplace(Topic topic) {
        mTopicDao.insertOrReplace(topic);

    }

    /**
     * Changes the row with this topic's key, so the key must be set.
     */
    public void updata(Topic topic){
        mTopicDao.update(topic);
    }

    public List<Topic> searAll() {
        return mTopicDao.queryBuilder().list();
    }

    /**
     * Empties the table, so searAll returns an empty list afterwards.
     */
    public void deleteAll(){
        mTopicDao.deleteAll();
    }




}
