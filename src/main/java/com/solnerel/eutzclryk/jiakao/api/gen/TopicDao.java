/*
 * Maps Topic objects to rows of the TOPIC table for greenDAO and back. Properties gives each
 * column an ordinal; that ordinal is also its cursor offset, and the statement index is the
 * ordinal plus one. Writes go through bindValues and reads through readKey and readEntity. An
 * insert without an id gets the row id SQLite assigns, and updateKeyAfterInsert copies it back
 * into the Topic.
 */
package com.solnerel.eutzclryk.jiakao.api.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;

/**
 * DAO for table "TOPIC".
 */
public class TopicDao extends AbstractDao<Topic, Long> {

    public static final String TABLENAME = "TOPIC";

    /**
     * Properties of entity Topic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the key is boxed as Long, so a new Topic can carry no id. The int properties map to
         * NOT NULL columns and always have a value.
         */
        public final static Property Topicid = new Property(0, Long.class, "topicid", true, "TOPICID");
        public final static Property Status = new Property(1, int.class, "status", false, "STATUS");
        public final static Property Question = new Property(2, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(3, int.class, "answer", false, "ANSWER");
        public final static Property Item1 = new Property(4, String.class, "item1", false, "ITEM1");
        public final static Property Item2 = new Property(5, String.class, "item2", false, "ITEM2");
        public final static Property Item3 = new Property(6, String.class, "item3", false, "ITEM3");
        public final static Property Item4 = new Property(7, String.class, "item4", false, "ITEM4");
        public final static Property Explains = new Property(8, String.class, "explains", false, "EXPLAINS");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
    }

    public TopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if TOPIC already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TOPICID is declared INTEGER PRIMARY KEY, which makes it SQLite's row id. A NULL written
        // there on insert is replaced by the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC\" (" + //
                "\"TOPICID\" INTEGER PRIMARY KEY ," + // 0: topicid
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"QUESTION\" TEXT," + // 2: question
                "\"ANSWER\" INTEGER NOT NULL ," + // 3: answer
                "\"ITEM1\" TEXT," + // 4: item1
                "\"ITEM2\" TEXT," + // 5: item2
                "\"ITEM3\" TEXT," + // 6: item3
                "\"ITEM4\" TEXT," + // 7: item4
                "\"EXPLAINS\" TEXT," + // 8: explains
                "\"URL\" TEXT);"); // 9: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Topic entity) {
        // Statements are reused between rows. Clearing first makes every index left unbound NULL
        // instead of keeping the previous row's value, and that is how a null id or null strings
        // get written.
        stmt.clearBindings();
        Long topicid = entity.getTopicid();
        if (topicid != null) {
            stmt.bindLong(1, topicid);
        }
        // status and answer are primitives and are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getStatus());
        // bindString skips null values, leaving that index NULL after clearBindings.
        bindString(stmt, 3, entity.getQuestion());
        stmt.bindLong(4, entity.getAnswer());
        bindString(stmt, 5, entity.getItem1());
        bindString(stmt, 6, entity.getItem2());
        bindString(stmt, 7, entity.getItem3());
        bindString(stmt, 8, entity.getItem4());
        bindString(stmt, 9, entity.getExplains());
        bindString(stmt, 10, entity.getUrl());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Topic entity) {
        // Wraps the raw SQLite statement so both bindValues paths share the binding code above.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Binds only non-null strings, because a null value must stay unbound to be stored as NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. It is 0 unless other
        // columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Topic readEntity(Cursor cursor, int offset) {
        Topic entity = new Topic();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Topic entity, int offset) {
        // A NULL key leaves the entity's topicid as it was, since there is no Long to set.
        if (!cursor.isNull(offset + 0)) {
            entity.setTopicid(cursor.getLong(offset + 0));
        }
        // The int columns are read without a null check, because NOT NULL guarantees a value. Each
        // nullable text column is checked so that NULL becomes null and not a string.
        entity.setStatus(cursor.getInt(offset + 1));
        entity.setQuestion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.getInt(offset + 3));
        entity.setItem1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItem2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItem3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItem4(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExplains(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Topic entity, long rowId) {
        // Writes the id SQLite assigned back into the entity, so later updates and deletes can
        // find the row by key.
        entity.setTopicid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Topic entity) {
        return entity != null ? entity.getTopicid() : null;
    }

    @Override
    public boolean hasKey(Topic entity) {
        // Whether the entity counts as stored depends only on its id being non-null.
        return entity.getTopicid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
