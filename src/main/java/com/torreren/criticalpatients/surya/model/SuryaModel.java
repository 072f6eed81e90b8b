/*
 * Carries only the patient rows with no status, so SuryaAdmins judges a reply by this list being
 * present and non-empty.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of getIpdApi: the admitted IPD patients.
 */
public class SuryaModel {
    /**
     * Null when the reply carries no response key.
     */
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        private String admit_id;
        private String admit_uhid;
        private String name;
        private String fa_hus_name;
        /**
         * The admission entry date stays as the reply's text.
         */
        private String admit_entrydt;

        public String getAdmit_id() {
            return admit_id;
        }

        public String getAdmit_uhid() {
            return admit_uhid;
        }

        public String getName() {
            return name;
        }

        public String getFa_hus_name() {
            return fa_hus_name;
        }

        public String getAdmit_entrydt() {
            return admit_entrydt;
        }
    }
}
