/*
 * Maps a reply holding status, message and a list of Response rows onto Java objects. Each row
 * carries twenty-four string fields, from monthss through net_amt. No field has a serialization
 * annotation, so a Gson mapping keys each one by its exact field name. Nothing here adds,
 * subtracts or checks that net_amt agrees with the other amounts; the classes only store what they
 * are given.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

public class SalarySheetModel {
    /**
     * response is public and also reachable through getResponse and setResponse, so callers can
     * bypass the accessors, but both paths touch the same list. It has no initializer and is null
     * until set or parsed.
     */
    public  List<Response> response;
    /**
     * message and status have package access, so other classes in this package can read them
     * without the getters.
     */
    String message;
    String status;
    /**
     * The accessors that follow neither convert nor validate anything.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    /**
     * This is a non-static inner class, so constructing one outside a parser needs an outer
     * instance, as in sheet.new Response().
     */
    public class Response {
        /**
         * All twenty-four fields share one declaration and are package-private Strings that start
         * as null. oth and oth_amt are separate fields, as are salary, gross and net_amt, and no
         * link is kept between them. Any arithmetic, such as adding ot_amt to salary, needs each
         * string parsed first, and parsing throws on null or blank text.
         */
        String monthss,dom,present,wo,l_day,oth,ctc,paid_day,salary,ot_amt,gross,pf_amt,esi_amt,security,adv_amt,
                pt_amt,tds_amt,chal_amt,red_amt, fine_amt, oth_amt, food_amt, extra_amt,net_amt;

        public String getMonthss() {
            return monthss;
        }

        public void setMonthss(String monthss) {
            this.monthss = monthss;
        }

        public String getDom() {
            return dom;
        }

        public void setDom(String dom) {
            this.dom = dom;
        }

        public String getPresent() {
            return present;
        }

        public void setPresent(String present) {
            this.present = present;
        }

        public String getWo() {
            return wo;
        }

        public void setWo(String wo) {
            this.wo = wo;
        }

        public String getL_day() {
            return l_day;
        }

        public void setL_day(String l_day) {
            this.l_day = l_day;
        }

        public String getOth() {
            return oth;
        }

        public void setOth(String oth) {
            this.oth = oth;
        }

        public String getCtc() {
            return ctc;
        }

        public void setCtc(String ctc) {
            this.ctc = ctc;
        }

        public String getPaid_day() {
            return paid_day;
        }

        public void setPaid_day(String paid_day) {
            this.paid_day = paid_day;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getOt_amt() {
            return ot_amt;
        }

        public void setOt_amt(String ot_amt) {
            this.ot_amt = ot_amt;
        }

        /**
         * This returns gross as stored; it is not computed here from salary and ot_amt.
         */
        public String getGross() {
            return gross;
        }

        public void setGross(String gross) {
            this.gross = gross;
        }

        public String getPf_amt() {
            return pf_amt;
        }

        public void setPf_amt(String pf_amt) {
            this.pf_amt = pf_amt;
        }

        public String getEsi_amt() {
            return esi_amt;
        }

        public void setEsi_amt(String esi_amt) {
            this.esi_amt = esi_amt;
        }

        public String getSecurity() {
            return security;
        }

        public void setSecurity(String security) {
            this.security = security;
        }

        public String getAdv_amt() {
            return adv_amt;
        }

        public void setAdv_amt(String adv_amt) {
            this.adv_amt = adv_amt;
        }

        public String getPt_amt() {
            return pt_amt;
        }

        public void setPt_amt(String pt_amt) {
            this.pt_amt = pt_amt;
        }

        public String getTds_amt() {
            return tds_amt;
        }

        public void setTds_amt(String tds_amt) {
            this.tds_amt = tds_amt;
        }

        public String getChal_amt() {
            return chal_amt;
        }

        public void setChal_amt(String chal_amt) {
            this.chal_amt = chal_amt;
        }

        public String getRed_amt() {
            return red_amt;
        }

        public void setRed_amt(String red_amt) {
            this.red_amt = red_amt;
        }

        public String getFine_amt() {
            return fine_amt;
        }

        public void setFine_amt(String fine_amt) {
            this.fine_amt = fine_amt;
        }

        public String getOth_amt() {
            return oth_amt;
        }

        public void setOth_amt(String oth_amt) {
            this.oth_amt = oth_amt;
        }

        public String getFood_amt() {
            return food_amt;
        }

        public void setFood_amt(String food_amt) {
            this.food_amt = food_amt;
        }

        public String getExtra_amt() {
            return extra_amt;
        }

        public void setExtra_amt(String extra_amt) {
            this.extra_amt = extra_amt;
        }

        /**
         * net_amt is stored as given, not derived from gross minus the deduction fields.
         */
        public String getNet_amt() {
            return net_amt;
        }

        public void setNet_amt(String net_amt) {
            this.net_amt = net_amt;
        }
    }
}
