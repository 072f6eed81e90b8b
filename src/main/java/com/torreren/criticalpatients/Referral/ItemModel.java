/*
 * Holds the reply's status text and a list of store items, each with an id, a name and a pack
 * size, all as strings; the list stays null when the reply carries none.
 */
package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of getstockitem: the store items that can be requisitioned.
 */
public class ItemModel {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String store_item_id;
        String item_name;
        /**
         * Pack size is text as sent, not a number.
         */
        String item_packsize;

        public String getStore_item_id() {
            return store_item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_packsize() {
            return item_packsize;
        }
    }
}
