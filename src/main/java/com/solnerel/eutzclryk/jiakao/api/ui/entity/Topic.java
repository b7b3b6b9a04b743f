/*
 * greenDAO entity for one stored question, which TopicDao maps column by column. Besides the
 * fields of a question-bank entry, it keeps the row key and the user's status.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One question as stored by DrivingDb and CollectDb. status: 0 unanswered, 1 right, 2 wrong;
 * answer 1..4 stands for A..D (1 right / 2 wrong for a true/false question).
 */
@Entity
public class Topic {
    /**
     * Boxed so the id can be null before the row is stored. An insert with a null id takes the row
     * id SQLite assigns.
     */
    @Id
    private Long topicid;
    /**
     * A new Topic starts at 0, so it counts as unanswered until the status is set.
     */
    private int status;
    /**
     * The string fields may be null and are then stored as SQL NULL.
     */
    private String question;
    /**
     * Stored in a NOT NULL column, so an answer that was never set is written as 0.
     */
    private int answer;
    private String item1;
    private String item2;
    private String item3;
    private String item4;
    private String explains;
    private String url;

    public Long getTopicid() {
        return this.topicid;
    }

    public void setTopicid(Long topicid) {
        this.topicid = topicid;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getAnswer() {
        return this.answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public String getItem1() {
        return this.item1;
    }

    public void setItem1(String item1) {
        this.item1 = item1;
    }

    public String getItem2() {
        return this.item2;
    }

    public void setItem2(String item2) {
        this.item2 = item2;
    }

    public String getItem3() {
        return this.item3;
    }

    public void setItem3(String item3) {
        this.item3 = item3;
    }

    public String getItem4() {
        return this.item4;
    }

    public void setItem4(String item4) {
        this.item4 = item4;
    }

    public String getExplains() {
        return this.explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
