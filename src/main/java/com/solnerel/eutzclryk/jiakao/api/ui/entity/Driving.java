/*
 * Gson target for a question-bank answer; its result array becomes a list of questions. Fields are
 * filled by name from the JSON keys, so renaming a field stops it being filled. Missing keys leave
 * the strings null and answer at 0.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.entity;

import java.util.List;

/**
 * A question-bank answer: the questions it holds.
 */
public class Driving {

    /**
     * Null when the answer carries no result array.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String question;
        /** 1..4 for A..D; 1 right / 2 wrong for a true/false question. */
        private int answer;
        private String item1;
        private String item2;
        /** Empty for a true/false question. */
        private String item3;
        private String item4;
        private String explains;
        private String url;

        public String getQuestion() {
            return question;
        }

        public int getAnswer() {
            return answer;
        }

        public String getItem1() {
            return item1;
        }

        public String getItem2() {
            return item2;
        }

        public String getItem3() {
            return item3;
        }

        public String getItem4() {
            return item4;
        }

        public String getExplains() {
            return explains;
        }

        public String getUrl() {
            return url;
        }
    }
}
