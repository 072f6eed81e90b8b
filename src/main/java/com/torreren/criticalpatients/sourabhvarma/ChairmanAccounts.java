/*
 * Gson model for a response carrying a message, a status and a list of account entries.
 * @SerializedName maps each field to its JSON key, and @Expose marks the field for Gson setups
 * that include only exposed fields. Each entry carries voucher data (id, date, firm, paid-to,
 * group, nature, amount, pay mode, subgroup, account head, purpose, total bill, image URL and
 * name). It also carries two integer totals, one for cash and one for cheque amounts. The
 * accessors have no logic, so a key missing from the JSON leaves its field null.
 */
package com.torreren.criticalpatients.sourabhvarma;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChairmanAccounts {

@SerializedName("response")
@Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    @SerializedName("message")
@Expose
private String message;
@SerializedName("status")
@Expose
private String status;

public String getMessage() {
return message;
}

public void setMessage(String message) {
this.message = message;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}



/**
 * Non-static inner class, so code that creates one directly needs an enclosing ChairmanAccounts
 * instance.
 */
public class Response {

/**
 * Boxed Integer, so it stays null when the key is missing, and unboxing it to int would then throw
 * NullPointerException.
 */
@SerializedName("totalcashamt")
@Expose
    private Integer totalcashamt;

    public String getVochId() {
        return vochId;
    }

    public void setVochId(String vochId) {
        this.vochId = vochId;
    }

    @SerializedName("voch_id")
@Expose
    private String vochId;
@SerializedName("date")
@Expose
    private String date;
@SerializedName("firm_short_name")
@Expose
    private String firmShortName;
@SerializedName("voch_paidto")
@Expose
    private String vochPaidto;
@SerializedName("group_name")
@Expose
    private String groupName;
    @SerializedName("nature")
    @Expose
    private String nature;
    /**
     * The amount arrives as a string, unlike the integer totals, so any sum over it must parse it
     * first.
     */
    @SerializedName("ammount")
@Expose
    private String ammount;

    public String getVochPaymode() {
        return vochPaymode;
    }

    public void setVochPaymode(String vochPaymode) {
        this.vochPaymode = vochPaymode;
    }

    @SerializedName("voch_paymode")
@Expose
    private String vochPaymode;
@SerializedName("totalchequeamt")
@Expose
    private Integer totalchequeamt;
@SerializedName("subgroup_name")
@Expose
    private String subgroupName;
@SerializedName("acchead_name")
@Expose
    private String accheadName;

        /**
         * The accessors are named get_tot_bill and set_tot_bill; Gson reads fields by reflection,
         * so those names do not affect the JSON mapping.
         */
        @SerializedName("tot_bill")
    @Expose
            private String tot_bill;

    public String getVoch_purpose() {
        return voch_purpose;
    }

    public void setVoch_purpose(String voch_purpose) {
        this.voch_purpose = voch_purpose;
    }

    @SerializedName("voch_purpose")
    @Expose
    private String voch_purpose;

        /**
         * Also reached through get_/set_ style accessors, while the image name below uses the
         * getVoch_/setVoch_ form.
         */
        @SerializedName("voch_image_url")
    @Expose
    private String voch_image_url;
    @SerializedName("voch_imagename")
    @Expose
    private String voch_imagename;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFirmShortName() {
        return firmShortName;
    }

    public void setFirmShortName(String firmShortName) {
        this.firmShortName = firmShortName;
    }

    public String getVochPaidto() {
        return vochPaidto;
    }

    public void setVochPaidto(String vochPaidto) {
        this.vochPaidto = vochPaidto;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getAmmount() {
        return ammount;
    }

    public void setAmmount(String ammount) {
        this.ammount = ammount;
    }

    public Integer getTotalcashamt() {
        return totalcashamt;
    }

    public void setTotalcashamt(Integer totalcashamt) {
        this.totalcashamt = totalcashamt;
    }

    public Integer getTotalchequeamt() {
        return totalchequeamt;
    }

    public void setTotalchequeamt(Integer totalchequeamt) {
        this.totalchequeamt = totalchequeamt;
    }

    public String getSubgroupName() {
        return subgroupName;
    }

    public void setSubgroupName(String subgroupName) {
        this.subgroupName = subgroupName;
    }

    public String getAccheadName() {
        return accheadName;
    }

    public void setAccheadName(String accheadName) {
        this.accheadName = accheadName;
    }

    public String get_tot_bill() {
        return tot_bill;
    }

    public void set_tot_bill(String tot_bill) {
        this.tot_bill = tot_bill;
    }

  public String get_voch_image_url() {
        return voch_image_url;
    }

    public void set_voch_image_url(String voch_image_url) {
        this.voch_image_url = voch_image_url;
    }

    public String getVoch_imagename() {
        return voch_imagename;
    }

    public void setVoch_imagename(String voch_imagename) {
        this.voch_imagename = voch_imagename;
    }





}





}
