/*
 * Builds one TopicDao per session from a copy of the master's configuration and registers it for
 * Topic. Generic session calls on a Topic object therefore reach that DAO.
 */
package com.solnerel.eutzclryk.jiakao.api.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;

/**
 * Holds the DAO of each entity for one session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig topicDaoConfig;

    private final TopicDao topicDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so each session gets its own identity scope and does not share
        // cached entities with other sessions.
        topicDaoConfig = daoConfigMap.get(TopicDao.class).clone();
        topicDaoConfig.initIdentityScope(type);

        topicDao = new TopicDao(topicDaoConfig, this);

        registerDao(Topic.class, topicDao);
    }

    public TopicDao getTopicDao() {
        return topicDao;
    }
}
