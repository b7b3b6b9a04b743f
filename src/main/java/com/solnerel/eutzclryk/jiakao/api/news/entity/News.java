/*
 * Gson target for a news-service answer, read as result.data, a list of items. Gson fills the
 * fields by name, so each field, including author_name and the thumbnail ones, must keep the
 * spelling of its JSON key. A key missing from the answer leaves its field null.
 */
package com.solnerel.eutzclryk.jiakao.api.news.entity;

import java.util.List;

/**
 * A news-service answer: the items of one category.
 */
public class News {

    /**
     * Null when the answer has no result object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        /**
         * One news item. It has getters only, because Gson sets the fields directly.
         */
        public static class Data {
            private String title;
            private String author_name;
            private String url;
            private String thumbnail_pic_s;
            private String thumbnail_pic_s02;
            private String thumbnail_pic_s03;

            public String getTitle() {
                return title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getUrl() {
                return url;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public String getThumbnail_pic_s02() {
                return thumbnail_pic_s02;
            }

            public String getThumbnail_pic_s03() {
                return thumbnail_pic_s03;
            }
        }
    }
}
