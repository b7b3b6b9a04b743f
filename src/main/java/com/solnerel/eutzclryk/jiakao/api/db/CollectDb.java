/*
 * Keeps the user's saved Topic records in a greenDAO database file of its own, named by dbName.
 * Callers share one instance from getInstance, whose constructor opens the file and builds the
 * master, session and TopicDao used by every later call. insert and delete both find a row by its
 * explains text rather than by primary key, so that text acts as the identity of a saved topic.
 */
package com.solnerel.eutzclryk.jiakao.api.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solnerel.eutzclryk.jiakao.api.gen.DaoMaster;
import com.solnerel.eutzclryk.jiakao.api.gen.DaoSession;
import com.solnerel.eutzclryk.jiakao.api.gen.TopicDao;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;

import java.util.List;

public class CollectDb {
    private SQLiteDatabase db;
    private String dbName = "CollectDb";
    private Context context;

    private DaoMaster.DevOpenHelper mHelper;
    private static CollectDb mCollectDB;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private TopicDao mTopicDao;


    public CollectDb(Context mContext) {
        this.context = mContext;
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        //获取可写数据库
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        mTopicDao = mDaoSession.getTopicDao();
    }


    /**
     * The first caller's Context is kept for the life of the process, and later arguments are
     * ignored once the instance exists.
     */
    public static CollectDb getInstance(Context context) {
        if (mCollectDB == null) {
            synchronized (CollectDb.class) {
                if (mCollectDB == null) {
                    mCollectDB = new CollectDb(context);
                }
            }
        }
        return mCollectDB;
    }


    /**
     * Rebuilds the helper if it is null, then opens or creates the file; greenDAO's DevOpenHelper
     * drops and recreates all tables when the schema version rises.
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * 插入一条记录，表里面要没有与之相同的记录
     */
    public void insert(Topic topic) {
        // If more than one stored row shares this explains text, greenDAO's unique() throws
        // instead of returning a row.
        Topic existing = mTopicDao.queryBuilder().where(TopicDao.Properties.Explains.eq(topic.getExplains()))
                .build().unique();//.unique()返回单个实体或空
        if (existing != null) {
            Log.e("debug", "insert失败");
        } else {
            Log.e("debug", "insert成功");
            mTopicDao.insert(topic);
        }
    }

    public List<Topic> searAll() {
        return mTopicDao.queryBuilder().list();
    }

    /**
     * Removes the stored row found by explains, not the passed object, so the caller's topic needs
     * no matching key.
     */
    public void delete(Topic topic){
        Topic existing = mTopicDao.queryBuilder().where(TopicDao.Properties.Explains.eq(topic.getExplains()))
                .build().unique();//.unique()返回单个实体或空
        if (existing != null) {
            Log.e("debug", "delete成功");
            mTopicDao.delete(existing);
        } else {
            Log.e("debug", "delete失败");
        }
    }



}
