/*
 * Maps the pending-referral reply into Java objects: Gson reads the top-level "status" text and
 * the "response" array and makes one Response per referral. RajeevSirActivity shows the list only
 * when status equals "1" and the list is non-null and non-empty. It then hands the whole object to
 * RajivReferralAdap.
 */
package com.torreren.criticalpatients.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_Pending_referal_List and serch_refral: the referrals waiting for approval.
 */
public class PendingReferralModel {

    /**
     * Left null when the key is missing. RajeevSirActivity checks for null and for a size above
     * zero before it builds the adapter, so a missing array and an empty one both end on the
     * no-data text.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    /**
     * Must be present in every reply, because RajeevSirActivity calls equals("1") on it without a
     * null check.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Response> getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One pending referral. Every value, amounts included, is a String as sent.
     */
    public class Response {

        /**
         * Every field below is filled by key. A value whose key is absent from a row stays null,
         * and the Java name need not match the key, as refReg reads "ref_reg".
         */
        @SerializedName("ref_id")
        @Expose
        private String ref_id;
        @SerializedName("image_url")
        @Expose
        private String image_url;
        @SerializedName("ref_reg")
        @Expose
        private String refReg;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("dist_name")
        @Expose
        private String dist_name;
        @SerializedName("dignos")
        @Expose
        private String dignos;
        /**
         * ref_bill and rec_bill stay text. Any arithmetic on them needs an explicit parse, and
         * Integer.parseInt throws on an empty or non-numeric value.
         */
        @SerializedName("ref_bill")
        @Expose
        private String refBill;
        @SerializedName("rec_bill")
        @Expose
        private String recBill;
        @SerializedName("admit_date")
        @Expose
        private String admitDate;
        @SerializedName("doc_name")
        @Expose
        private String doc_name;
        @SerializedName("driv_name")
        @Expose
        private String driv_name;
        @SerializedName("tech_name")
        @Expose
        private String tech_name;
        @SerializedName("staff_name")
        @Expose
        private String staff_name;
        /**
         * Two amounts per prefix follow, ammountbynidhi then ammountbyyatin, for doc, driv, tech
         * and staff in that order. The getters keep the same pairs.
         */
        @SerializedName("doc_ammountbynidhi")
        @Expose
        private String doc_ammountbynidhi;
        @SerializedName("doc_ammountbyyatin")
        @Expose
        private String doc_ammountbyyatin;
        @SerializedName("driv_ammountbynidhi")
        @Expose
        private String driv_ammountbynidhi;
        @SerializedName("driv_ammountbyyatin")
        @Expose
        private String driv_ammountbyyatin;
        @SerializedName("tech_ammountbynidhi")
        @Expose
        private String tech_ammountbynidhi;
        @SerializedName("tech_ammountbyyatin")
        @Expose
        private String tech_ammountbyyatin;
        @SerializedName("staff_ammountbynidhi")
        @Expose
        private String staff_ammountbynidhi;
        @SerializedName("staff_ammountbyyatin")
        @Expose
        private String staff_ammountbyyatin;
        @SerializedName("paidamount_drivername")
        @Expose
        private String paidamount_drivername;
        @SerializedName("driv_paidamount")
        @Expose
        private String driv_paidamount;
        /**
         * Three groups of four keys follow: the *_ref keys, the *_paid keys and the
         * persent_amount_to_* keys. Their Java names are camelCase forms that differ from the
         * keys, so match against the server reply by the key string, not by the field name.
         */
        @SerializedName("doc_ref")
        @Expose
        private String docRef;
        @SerializedName("tech_ref")
        @Expose
        private String techRef;
        @SerializedName("driv_ref")
        @Expose
        private String drivRef;
        @SerializedName("emp_ref")
        @Expose
        private String empRef;
        @SerializedName("dr_paid")
        @Expose
        private String drPaid;
        @SerializedName("driver_paid")
        @Expose
        private String driverPaid;
        @SerializedName("technision_paid")
        @Expose
        private String technisionPaid;
        @SerializedName("staff_paid")
        @Expose
        private String staffPaid;
        @SerializedName("persent_amount_to_todcotro")
        @Expose
        private String persentAmountToTodcotro;
        @SerializedName("persent_amount_to_driver")
        @Expose
        private String persentAmountToDriver;
        @SerializedName("persent_amount_to_totechni")
        @Expose
        private String persentAmountToTotechni;
        @SerializedName("persent_amount_to_tostaff")
        @Expose
        private String persentAmountToTostaff;

        /**
         * Each getter returns the raw field, null included. None converts or trims, so any
         * formatting is up to the caller.
         */
        public String getRef_id() {
            return ref_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getRefReg() {
            return refReg;
        }

        public String getName() {
            return name;
        }

        public String getDist_name() {
            return dist_name;
        }

        public String getDignos() {
            return dignos;
        }

        public String getRefBill() {
            return refBill;
        }

        public String getRecBill() {
            return recBill;
        }

        public String getAdmitDate() {
            return admitDate;
        }

        public String getDoc_name() {
            return doc_name;
        }

        public String getDriv_name() {
            return driv_name;
        }

        public String getTech_name() {
            return tech_name;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public String getDoc_ammountbynidhi() {
            return doc_ammountbynidhi;
        }

        public String getDoc_ammountbyyatin() {
            return doc_ammountbyyatin;
        }

        public String getDriv_ammountbynidhi() {
            return driv_ammountbynidhi;
        }

        public String getDriv_ammountbyyatin() {
            return driv_ammountbyyatin;
        }

        public String getTech_ammountbynidhi() {
            return tech_ammountbynidhi;
        }

        public String getTech_ammountbyyatin() {
            return tech_ammountbyyatin;
        }

        public String getStaff_ammountbynidhi() {
            return staff_ammountbynidhi;
        }

        public String getStaff_ammountbyyatin() {
            return staff_ammountbyyatin;
        }

        public String getPaidamount_drivername() {
            return paidamount_drivername;
        }

        /**
         * driv_paidamount is a plain string. Nothing here ties it to the driv amount pair above or
         * checks any sum.
         */
        public String getDriv_paidamount() {
            return driv_paidamount;
        }

        public String getDocRef() {
            return docRef;
        }

        public String getTechRef() {
            return techRef;
        }

        public String getDrivRef() {
            return drivRef;
        }

        public String getEmpRef() {
            return empRef;
        }

        public String getDrPaid() {
            return drPaid;
        }

        public String getDriverPaid() {
            return driverPaid;
        }

        public String getTechnisionPaid() {
            return technisionPaid;
        }

        public String getStaffPaid() {
            return staffPaid;
        }

        public String getPersentAmountToTodcotro() {
            return persentAmountToTodcotro;
        }

        public String getPersentAmountToDriver() {
            return persentAmountToDriver;
        }

        public String getPersentAmountToTotechni() {
            return persentAmountToTotechni;
        }

        public String getPersentAmountToTostaff() {
            return persentAmountToTostaff;
        }
    }
}
