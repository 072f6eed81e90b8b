/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface that Retrofit turns into a
 * working client at runtime. Each method returns a Call that sends one POST only when it is
 * executed or enqueued. Most methods send form-encoded fields, usually starting with a KEY field.
 * The upload methods send multipart bodies, and a few take the endpoint name through a path
 * placeholder or take a ready-built body. Replies are converted into the listed model types by the
 * converter the Retrofit instance is built with, except Call<ResponseBody> methods, which return
 * the raw reply.
 */
package com.torreren.criticalpatients.Common_CLasses;

import com.torreren.criticalpatients.Doctor.Ot_Model;
import com.torreren.criticalpatients.Doctor.Pjo_Model.Firm;
import com.torreren.criticalpatients.Doctor.Pjo_Model.Model;
import com.torreren.criticalpatients.Doctor.Pjo_Model.Nane;
import com.torreren.criticalpatients.Doctor.Pjo_Model.OutsideModel;
import com.torreren.criticalpatients.Doctor.Pjo_Model.UploadImageUhidModel;
import com.torreren.criticalpatients.Doctor.Pjo_Model.ledger;
import com.torreren.criticalpatients.Doctor.utills.Casulty_Model;
import com.torreren.criticalpatients.FBH.model.Apache2Model;
import com.torreren.criticalpatients.FBH.model.Dashboard;
import com.torreren.criticalpatients.FBH.model.FbhModel;
import com.torreren.criticalpatients.FBH.model.NursingDetail;
import com.torreren.criticalpatients.FBH.model.VoucherModel;
import com.torreren.criticalpatients.Login;
import com.torreren.criticalpatients.Mark.EnquiryModel;
import com.torreren.criticalpatients.MayurSir.MayurSir_pojo.PaymentModel;
import com.torreren.criticalpatients.MayurSir.models.ModelMultiple;
import com.torreren.criticalpatients.MayurSir.models.MultipleImageUploadModel;
import com.torreren.criticalpatients.PatientActivity.TestModel;
import com.torreren.criticalpatients.PatientActivity.Twenty24Model;
import com.torreren.criticalpatients.Referral.AllotedModel;
import com.torreren.criticalpatients.Referral.DeisgModel;
import com.torreren.criticalpatients.Referral.DeisgempModel;
import com.torreren.criticalpatients.Referral.DeptartmentEmpModel;
import com.torreren.criticalpatients.Referral.DeptartmentModel;
import com.torreren.criticalpatients.Referral.EmpModel;
import com.torreren.criticalpatients.Referral.FirmDeptModel;
import com.torreren.criticalpatients.Referral.FirmEmpModel;
import com.torreren.criticalpatients.Referral.FirmsModel;
import com.torreren.criticalpatients.Referral.ItemModel;
import com.torreren.criticalpatients.Referral.OnCallSubmitModel;
import com.torreren.criticalpatients.Referral.ReferralMode;
import com.torreren.criticalpatients.Referral.ReferralPojo;
import com.torreren.criticalpatients.Referral.ReferralPojoNew;
import com.torreren.criticalpatients.Referral.ShiftAllotedModel;
import com.torreren.criticalpatients.Referral.ShiftModel;
import com.torreren.criticalpatients.Referral.SubdeptModel;
import com.torreren.criticalpatients.Referral.SurgeryModel;
import com.torreren.criticalpatients.Referral.referalmodels.AddReferalModel;
import com.torreren.criticalpatients.Referral.referalmodels.ApprovedByModel;
import com.torreren.criticalpatients.Referral.referalmodels.DischargeModel;
import com.torreren.criticalpatients.Referral.referalmodels.YatinModel;
import com.torreren.criticalpatients.pathalogist.model.LaboratoryDetailModel;
import com.torreren.criticalpatients.pathalogist.model.PathaModelList;
import com.torreren.criticalpatients.pathalogist.model.SaveDetailsModel;
import com.torreren.criticalpatients.pathalogist.model.VerrifyModel;
import com.torreren.criticalpatients.pojo.AdmitPojo;
import com.torreren.criticalpatients.pojo.ApproveModel;
import com.torreren.criticalpatients.pojo.DeclineModel;
import com.torreren.criticalpatients.pojo.DeclinePojo;
import com.torreren.criticalpatients.pojo.PendingReferralModel;
import com.torreren.criticalpatients.pojo.Pojo_get_vdata;
import com.torreren.criticalpatients.pojo.RefferalModel;
import com.torreren.criticalpatients.pojo.Trail;
import com.torreren.criticalpatients.pojo.patient;
import com.torreren.criticalpatients.pojo.patientreport;
import com.torreren.criticalpatients.sourabhvarma.ApprovePurchase;
import com.torreren.criticalpatients.sourabhvarma.BillStayModel;
import com.torreren.criticalpatients.sourabhvarma.ChairmanAccounts;
import com.torreren.criticalpatients.sourabhvarma.CityModel;
import com.torreren.criticalpatients.sourabhvarma.FirmModel;
import com.torreren.criticalpatients.sourabhvarma.PurchaseCountModel;
import com.torreren.criticalpatients.sourabhvarma.PurchaseModel;
import com.torreren.criticalpatients.sourabhvarma.PurchasePending;
import com.torreren.criticalpatients.sourabhvarma.SearchMedicinModel;
import com.torreren.criticalpatients.sourabhvarma.VenderModel;
import com.torreren.criticalpatients.sourabhvarma.YellowPaylist;
import com.torreren.criticalpatients.surya.model.AttendanceListModel;
import com.torreren.criticalpatients.surya.model.CashModel;
import com.torreren.criticalpatients.surya.model.CashReportModel;
import com.torreren.criticalpatients.surya.model.DriverAmtModel;
import com.torreren.criticalpatients.surya.model.EditDriverModel;
import com.torreren.criticalpatients.surya.model.EmployeeLeaveListModel;
import com.torreren.criticalpatients.surya.model.EmployeeListModel;
import com.torreren.criticalpatients.surya.model.EmployeeOncallListModel;
import com.torreren.criticalpatients.surya.model.EmployeeOvertimeListModel;
import com.torreren.criticalpatients.surya.model.HandOverModel;
import com.torreren.criticalpatients.surya.model.IpdRefundModels;
import com.torreren.criticalpatients.surya.model.ReceiptModel;
import com.torreren.criticalpatients.surya.model.ReceiptReportModel;
import com.torreren.criticalpatients.surya.model.RefundModel;
import com.torreren.criticalpatients.surya.model.ReportModel;
import com.torreren.criticalpatients.surya.model.RequisitionListModel;
import com.torreren.criticalpatients.surya.model.ReturnModel;
import com.torreren.criticalpatients.surya.model.SalarySheetModel;
import com.torreren.criticalpatients.surya.model.SearchAttenModel;
import com.torreren.criticalpatients.surya.model.SuryaModel;
import com.torreren.criticalpatients.surya.model.TakeActionModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Paths here have no leading slash, so each is resolved against the base URL of the Retrofit
 * instance that creates this interface. Every returned Call can run once; a retry needs clone().
 */
public interface APIService {

    /**
     * Retrofit leaves out a form field whose value is null, so a null UHID sends only KEY.
     */
    @FormUrlEncoded
    @POST("pataint_inform")
    Call<Model> sendUhid(@Field("KEY") String key, @Field("UHID") String UHID);

    /**
     * approvedMe further down posts to the same path with the same single KEY field but returns
     * the raw body instead of converting it into criticalpatient.
     */
    @FormUrlEncoded
    @POST("critical_pataientlist")
    Call<criticalpatient> critical_pataientlist(@Field("KEY") String key);


    /**
     * The reply is not converted, so the caller reads the text itself and must close the
     * ResponseBody to release the connection.
     */
    @FormUrlEncoded
    @POST("critical_pataientcount")
    Call<ResponseBody> critical_pataientcount(@Field("KEY") String key, @Field("USERID") String userid);

    @FormUrlEncoded
    @POST("get_appr_aloksir_referral")
    Call<ApprovedByModel> get_appr_rajeevsir_referral(@Field("KEY") String key, @Field("regno") String regno);

    /**
     * Field names are sent exactly as annotated and are case-sensitive for the server, so regno
     * stays lowercase here while KEY stays uppercase.
     */
    @FormUrlEncoded
    @POST("get_vikas_sir_referral")
    Call<YatinModel> get_yatin_sir_referral(@Field("KEY") String key,@Field("regno")String regno);
    /**
     * Same two-field shape as the lookups above (KEY plus a lowercase regno); only the path and
     * the reply model differ.
     */
    @FormUrlEncoded
    @POST("get_discharge_referral")
    Call<DischargeModel> get_discharge_referral(@Field("KEY") String key,@Field("regno")String regno);

    /**
     * The argument named ref goes out under the field name reg, because the annotation string, not
     * the Java parameter name, sets the field name.
     */
    @FormUrlEncoded
    @POST("srch_add_referral")
    Call<AddReferalModel> searchMe(@Field("KEY") String key, @Field("reg") String ref);

    /**
     * The TYPE value selects which list the server returns. The Java method name plays no part in
     * the request.
     */
    @FormUrlEncoded
    @POST("get_list_referral_priya")
    Call<ReferralPojo> get_list_referral_nidhi(@Field("KEY") String key, @Field("TYPE") String TYPE);

    /**
     * Uses the same KEY plus regno lookup as the other referral detail calls, and the reply is
     * parsed into AdmitPojo.
     */
    @FormUrlEncoded
    @POST("get_admit_referral")
    Call<AdmitPojo> get_admit_referral(@Field("KEY") String key, @Field("regno") String regno);

    /**
     * The path here is a different string from the multiimag path used by the multipart uploads
     * below. This call only posts a lett_id and returns the raw reply.
     */
    @FormUrlEncoded
    @POST("multi_iimag")
    Call<ResponseBody> getimglist(@Field("KEY") String key, @Field("lett_id") String lett_id);

    /**
     * The same path is also declared just below with ReferralPojoNew as the reply type. The
     * request is identical, so the choice of method decides only how the JSON is mapped.
     */
    @FormUrlEncoded
    @POST("get_outside_referral2")
    Call<ReferralPojo> get_outside_referral(@Field("KEY") String key, @Field("TYPE") String TYPE, @Field("search") String search);

    /**
     * This is the twin of get_outside_referral, with the same three fields. Callers pick this one
     * when they need the ReferralPojoNew mapping of the same reply.
     */
    @FormUrlEncoded
    @POST("get_outside_referral2")
    Call<ReferralPojoNew> get_outside_referral_new(@Field("KEY") String key, @Field("TYPE") String TYPE, @Field("search") String search);


    /**
     * Sends three fields. PSTATUS is passed through as text, so any status coding is up to the
     * caller and the server.
     */
    @FormUrlEncoded
    @POST("dr_pat_list")
    Call<patient> dr_pat_list(@Field("KEY") String key, @Field("USERID") String USERID, @Field("PSTATUS") String PSTATUS);

    /**
     * The UHID and INVESTIGATION values together narrow the report list. A null for either one
     * removes that field from the form.
     */
    @FormUrlEncoded
    @POST("report_show")
    Call<patientreport> patient_reportlist(@Field("KEY") String key, @Field("UHID") String UHID, @Field("INVESTIGATION") String INVESTIGATION);

    /**
     * Returns the same PendingReferralModel as getSearchedListItem. That call adds FLAG and p_uhid
     * to filter the list.
     */
    @FormUrlEncoded
    @POST("get_Pending_referal_List")
    Call<PendingReferralModel> get_Pending_referal_List(@Field("KEY") String key);

    /**
     * Filtering variant of the pending list. The field names FLAG and p_uhid are sent as written.
     */
    @FormUrlEncoded
    @POST("serch_refral")
    Call<PendingReferralModel> getSearchedListItem(@Field("KEY") String key, @Field("FLAG") String FLAG, @Field("p_uhid") String p_uhid);


    /**
     * Sends no KEY field. The decline method below posts to this same path with driv_ammotpaybyyou
     * instead of per_ammotpaybyyou, so the server receives a different field set depending on
     * which method is used.
     */
    @FormUrlEncoded
    @POST("refamt_appr")
    Call<ApproveModel> approveMe(@Field("ref_id") String ref_id, @Field("doc_ammotpaybyyou") String doc, @Field("per_ammotpaybyyou") String per, @Field("tech_ammotpaybyyou") String tech,
                                 @Field("staff_ammountpaidbyyou") String staff);
    /**
     * Same path and fields as declineMe; only the reply type differs (DeclineModel here,
     * DeclinePojo there).
     */
    @FormUrlEncoded
    @POST("insert_decline_referral") //Decline
    Call<DeclineModel> getdeclineItem(@Field("KEY") String key, @Field("ref_id") String ref_id, @Field("vendor_id") String vendor_id, @Field("flag") String flag,
                                      @Field("remark") String remark);


    /**
     * Despite the name, this posts to the amount-approval path used by approveMe, again without
     * KEY. Its second amount goes out as driv_ammotpaybyyou.
     */
    @FormUrlEncoded
    @POST("refamt_appr")
    Call<DeclineModel> decline(@Field("ref_id") String ref_id,
                               @Field("doc_ammotpaybyyou") String doc,
                               @Field("driv_ammotpaybyyou") String driv,
                               @Field("tech_ammotpaybyyou") String tech,
                               @Field("staff_ammountpaidbyyou") String staff);

    /**
     * The form body lists fields in parameter order: KEY, ref_id, vendor_id, flag, remark.
     */
    @FormUrlEncoded
    @POST("insert_decline_referral")
    Call<DeclinePojo> declineMe(@Field("KEY") String key, @Field("ref_id") String ref_id, @Field("vendor_id") String vendor_id,
                                @Field("flag") String flag, @Field("remark") String remark);


    /**
     * Sends eighteen form fields. Every parameter is a String, so arguments passed in the wrong
     * order still compile and reach the server under the wrong names.
     */
    @FormUrlEncoded
    @POST("insert_mhpateints_referral")
    Call<OutsideModel> insert_mhpateints_referral(@Field("KEY") String key, @Field("pout_user") String pout_user, @Field("firm_id") String firm_id, @Field("pout_proid") String pout_proid,
                                                  @Field("pout_patient") String pout_patient, @Field("pout_city") String pout_city, @Field("pout_age") String pout_age,
                                                  @Field("pout_gender") String pout_gender, @Field("pout_date") String pout_date, @Field("pout_remark") String pout_remark,
                                                  @Field("pout_driid") String pout_driid, @Field("pout_driamt") String pout_driamt, @Field("pout_docid") String pout_docid, @Field("pout_docamt") String pout_docamt,
                                                  @Field("pout_techid") String pout_techid, @Field("pout_techamt") String pout_techamt, @Field("pout_staffid") String pout_staffid, @Field("pout_staffamt") String pout_staffamt);

    /**
     * Each element of the file array becomes its own part and carries the name it was built with.
     * The named RequestBody parts follow in parameter order. An empty array sends the text parts
     * with no files.
     */
    @Multipart
    @POST("multiimag")
    Call<ResponseBody> uploadIssueLettesrs(
            @Part MultipartBody.Part[] file,
            @Part("KEY") RequestBody key,
            @Part("letter_no") RequestBody letter_no,
            @Part("DAT") RequestBody date,
            @Part("from") RequestBody from,
            @Part("subject") RequestBody subject,
            @Part("forward_to") RequestBody forward_to);

    //upload Investiagtion report
    @Multipart
    @POST("{user}")
    Call<UploadImageUhidModel> upload_Image(@retrofit2.http.Path("user") String user,
                                            @Part("KEY") RequestBody key,
                                            @Part MultipartBody.Part file,
                                            @Part("UHID") RequestBody Ammount);

    //upload CATUALITY report
    @Multipart
    @POST("{user}")
    Call<UploadImageUhidModel> upload_Image_CasualtyReg_no(@retrofit2.http.Path("user") String user,
                                                            @Part("KEY") RequestBody key,
                                                            @Part MultipartBody.Part file,
                                                            @Part("prefer_id") RequestBody prefer_id,
                                                            @Part("prefer_regid") RequestBody prefer_regid);

    /**
     * The user argument replaces {user} in the path after URL encoding, so the caller chooses
     * which upload endpoint receives this body. Parts go in parameter order with KEY before the
     * file.
     */
    @Multipart
    @POST("{user}")
    Call<UploadImageUhidModel> upload_Image_Reg_no(@retrofit2.http.Path("user") String user,
                                                   @Part("KEY") RequestBody key,
                                                   @Part MultipartBody.Part file,
                                                   @Part("reg_no") RequestBody RegNumber,
                                                   @Part("ot_id") RequestBody ot_id,
                                                   @Part("type") RequestBody type,
                                                   @Part("userid") RequestBody userid);

    /**
     * Here the file part comes before KEY. Part names come from the annotations, so the FIRM_ID
     * argument is sent as FIRME_ID and AMMOUNT as BILL_AMMOUNT. There are fifteen named text parts
     * plus the file.
     */
    @Multipart
    @POST("{user}")
    Call<UploadImageUhidModel> upload_Voucher(@retrofit2.http.Path("user") String user,
                                              @Part MultipartBody.Part file,
                                              @Part("KEY") RequestBody key,
                                              @Part("BILL_NO") RequestBody BILL_NO, @Part("FIRME_ID") RequestBody FIRM_ID, @Part("VOCHTYPE") RequestBody VOCHTYPE,
                                              @Part("VENDER_ID") RequestBody VENDER_ID, @Part("SELECTLED") RequestBody SELECTLED, @Part("BIL_DATE") RequestBody BIL_DATE,
                                              @Part("PAID_TO") RequestBody PAID_TO, @Part("MOBNO") RequestBody MOBNO,
                                              @Part("BILL_RECDAT") RequestBody BILL_RECDAT, @Part("BILL_AMMOUNT") RequestBody AMMOUNT,
                                              @Part("ORDERBY") RequestBody orderby, @Part("RECIVEDBY") RequestBody recivedby, @Part("FORWORDTO") RequestBody forword_to
                                                , @Part("USERID") RequestBody user_id);

    /**
     * This is one of three upload_Image overloads. Java picks the overload by argument count and
     * types (4, 14 or 10 parameters), and each builds a different multipart body for whatever
     * endpoint name is passed as user.
     */
    @Multipart
    @POST("{user}")
    Call<ResponseBody> upload_Image(@retrofit2.http.Path("user") String user, @Part MultipartBody.Part file,
                                    @Part("KEY") RequestBody key,
                                    @Part("uhid_p_record") RequestBody uhid_p_record,
                                    @Part("user_id") RequestBody user_id,
                                    @Part("reg_p_record") RequestBody reg_p_record,
                                    @Part("referraldriver") RequestBody referraldriver,
                                    @Part("referralemployee") RequestBody referralemployee,
                                    @Part("referraldoctor") RequestBody referraldoctor,
                                    @Part("referraltechnician") RequestBody referraltechnician,
                                    @Part("reftealremarks") RequestBody reftealremarks,
                                    @Part("ref_bill") RequestBody ref_bill,
                                    @Part("amounts") RequestBody amounts,
                                    @Part("Vehical_No_data") RequestBody  Vehical_No_data);

    /**
     * This ten-parameter overload sends the p_uhid argument under the part name puhid. Retrofit
     * skips a null RequestBody part, so optional values can be passed as null.
     */
    @Multipart
    @POST("{user}")
    Call<ResponseBody> upload_Image(@retrofit2.http.Path("user") String user, @Part MultipartBody.Part file, @Part("KEY") RequestBody KEY,
                                    @Part("ref_id") RequestBody ref_id, @Part("puhid") RequestBody p_uhid,
                                    @Part("doctor") RequestBody doctor,
                                    @Part("employee") RequestBody employee,
                                    @Part("tech") RequestBody tech,
                                    @Part("delayremark") RequestBody delayremark,
                                    @Part("orderby") RequestBody orderby);

    /**
     * The body is sent exactly as given, with the content type the RequestBody reports. The caller
     * therefore builds the full multipart body, including any boundary, itself.
     * priscription_upload below reaches the same path with annotated parts.
     */
    @POST("priscription_uploadmultiple")
    Call<ResponseBody> uploadMESS(@Body RequestBody body);

    /**
     * Sends KEY only. show_firm_for_vendor returns the same Firm model filtered by a contact
     * value.
     */
    @FormUrlEncoded
    @POST("show_firm")
    Call<Firm> show_firm(@Field("KEY") String KEY);

    /**
     * Takes a dept_id, such as one from get_dept_outside. get_emp_outside_list sends the same
     * field to a different path and returns AllotedModel instead.
     */
    @FormUrlEncoded
    @POST("get_emp_outside")
    Call<DeptartmentEmpModel> get_emp_outside(@Field("KEY") String KEY, @Field("dept_id") String dept_id);

    /**
     * get_empshift also returns AllotedModel, but it is keyed by firm_id rather than dept_id.
     */
    @FormUrlEncoded
    @POST("get_emp_outside_list")
    Call<AllotedModel> get_emp_outside_list(@Field("KEY") String KEY, @Field("dept_id") String dept_id);

    /**
     * Needs only KEY. The department ids in its reply are the kind of value the dept_id calls
     * above expect.
     */
    @FormUrlEncoded
    @POST("get_dept_outside")
    Call<DeptartmentModel> get_dept_outside(@Field("KEY") String KEY);

    /**
     * Sends ten fields. Dates and times travel as plain text, so their format is whatever the
     * caller writes and the server parses.
     */
    @FormUrlEncoded
    @POST("submit_overtime")
    Call<OnCallSubmitModel> submit_overtime(@Field("KEY") String KEY, @Field("user_id") String user_id,
                                            @Field("subdep_id") String subdep_id, @Field("desig_id") String desig_id,
                                            @Field("emp_name") String emp_name,
                                            @Field("overt_shift") String overt_shift,
                                            @Field("start_date") String start_date,
                                            @Field("end_date") String end_date,
                                            @Field("start_time") String start_time,
                                            @Field("end_time") String end_time);

    /**
     * Sends KEY only, and the driver list is parsed into ReferralMode.
     */
    @FormUrlEncoded
    @POST("get_driver")
    Call<ReferralMode> get_driver(@Field("KEY") String KEY);

    /**
     * Adds a contact field to the plain firm list call above and maps the reply into the same Firm
     * type.
     */
    @FormUrlEncoded
    @POST("show_firm_for_vendor")
    Call<Firm> show_firm_for_vendor(@Field("KEY") String KEY, @Field("contact") String contact);

    /**
     * The shifts come back for one desig_id.
     */
    @FormUrlEncoded
    @POST("get_shift_outside")
    Call<ShiftModel> get_shift_outside(@Field("KEY") String KEY, @Field("desig_id") String desig_id);

    /**
     * Sends firm_id even though the reply model matches the dept_id-based list call above.
     */
    @FormUrlEncoded
    @POST("get_empshift")
    Call<AllotedModel> get_empshift(@Field("KEY") String KEY, @Field("firm_id") String firm_id);

    /**
     * The shift range is sent as two separate text fields, shift_fromdate and shift_todate. Any
     * ordering check between them happens on the server, since nothing here compares them.
     */
    @FormUrlEncoded
    @POST("insert_outside_shift")
    Call<ShiftAllotedModel> insert_outside_shift(@Field("KEY") String KEY, @Field("emp_id") String emp_id, @Field("shift_id") String shift_id,
                                                 @Field("shift_fromdate") String shift_fromdate, @Field("shift_todate") String shift_todate,
                                                 @Field("user_id") String user_id);

    /**
     * List fetch that needs only KEY.
     */
    @FormUrlEncoded
    @POST("get_oncall_list")
    Call<EmployeeOncallListModel> get_oncall_list(@Field("KEY") String KEY);

    /**
     * Counterpart of the on-call list for overtime. It also sends only KEY.
     */
    @FormUrlEncoded
    @POST("get_overtime_list")
    Call<EmployeeOvertimeListModel> get_overtime_list(@Field("KEY") String KEY);

    /**
     * A report fetch with no filter fields beyond KEY.
     */
    @FormUrlEncoded
    @POST("get_cashreport_srv")
    Call<CashReportModel> get_cashreport_srv(@Field("KEY") String KEY);

    /**
     * A city list keyed only by KEY.
     */
    @FormUrlEncoded
    @POST("get_city")
    Call<CityModel> get_city(@Field("KEY") String KEY);


    /**
     * This and the two report calls that follow all map their replies into ReceiptReportModel.
     * Only the path differs between them.
     */
    @FormUrlEncoded
    @POST("get_adv_return_srv")
    Call<ReceiptReportModel> get_adv_return_srv(@Field("KEY") String KEY);


    /**
     * Same single-field request as the two neighbouring report calls.
     */
    @FormUrlEncoded
    @POST("get_receipt_report_srv")
    Call<ReceiptReportModel> get_receipt_report_srv(@Field("KEY") String KEY);


    /**
     * The last of the three report calls sharing ReceiptReportModel.
     */
    @FormUrlEncoded
    @POST("get_return_report_srv")
    Call<ReceiptReportModel> get_return_report_srv(@Field("KEY") String KEY);

    //referral surgary
    @FormUrlEncoded
    @POST("getsubdepartment")
    Call<SubdeptModel> getsubdepartment(@Field("KEY") String KEY, @Field("dep_cat") String dep_cat);

    /**
     * Takes a dep_id, and desigwiseemp below takes a desig_id, so these lookups are chained by the
     * ids each reply supplies.
     */
    @FormUrlEncoded
    @POST("getdesignation")
    Call<DeisgModel> getdesignation(@Field("KEY") String KEY, @Field("dep_id") String dep_id);

    /**
     * Employees come back for one desig_id.
     */
    @FormUrlEncoded
    @POST("desigwiseemp")
    Call<DeisgempModel> desigwiseemp(@Field("KEY") String KEY, @Field("desig_id") String desig_id);

    /**
     * A full employee list that needs only KEY.
     */
    @FormUrlEncoded
    @POST("empListMyHeart")
    Call<EmpModel> empListMyHeart(@Field("KEY") String KEY);

    /**
     * Departments are returned for one firm_id. Firmwiseemp uses the same field for employees.
     */
    @FormUrlEncoded
    @POST("getfirmwise_dep")
    Call<FirmDeptModel> getfirmwise_dep(@Field("KEY") String KEY, @Field("firm_id") String firm_id);

    /**
     * The path starts with a capital letter, and it is sent with that case.
     */
    @FormUrlEncoded
    @POST("Firmwiseemp")
    Call<FirmEmpModel> Firmwiseemp(@Field("KEY") String KEY, @Field("firm_id") String firm_id);

    /**
     * Sends KEY only. The firm ids returned suit the firm_id lookups above.
     */
    @FormUrlEncoded
    @POST("getfirm")
    Call<FirmsModel> getfirm(@Field("KEY") String KEY);

    /**
     * Same field and reply model as getsubdepartment, sent to a different path.
     */
    @FormUrlEncoded
    @POST("getsubdepblood")
    Call<SubdeptModel> getsubdepblood(@Field("KEY") String KEY, @Field("dep_cat") String dep_cat);


    /**
     * The surgeries come back for one emp_id.
     */
    @FormUrlEncoded
    @POST("getsurgury")
    Call<SurgeryModel> getsurgury(@Field("KEY") String KEY, @Field("emp_id") String emp_id);


    /**
     * A stock item list that needs only KEY.
     */
    @FormUrlEncoded
    @POST("getstockitem")
    Call<ItemModel> getstockitem(@Field("KEY") String KEY);

    /**
     * Leave list fetch with only KEY. insert_leave adds entries to it.
     */
    @FormUrlEncoded
    @POST("getleave")
    Call<EmployeeLeaveListModel> getleave(@Field("KEY") String KEY);

    /**
     * Requisition list fetch. insert_requisition below creates the entries.
     */
    @FormUrlEncoded
    @POST("getrequisitionlist")
    Call<RequisitionListModel> getrequisitionlist(@Field("KEY") String KEY);

    //submit insert_leave
    @FormUrlEncoded
    @POST("insert_leave")
    Call<OnCallSubmitModel> insert_leave(@Field("KEY") String KEY,
                                         @Field("emp_id") String emp_id,
                                         @Field("user_id") String user_id,
                                         @Field("from_date") String from_date,
                                         @Field("to_date") String todate,
                                         @Field("firsthalf") String firsthal,
                                         @Field("secondhalf") String seconhalf,
                                         @Field("leave_purpose") String leave_purpose);

    /**
     * Sends both item_name and item_id, so the server gets the display name alongside the id. The
     * two values are not checked against each other here.
     */
    @FormUrlEncoded
    @POST("insert_requisition")
    Call<OnCallSubmitModel> insert_requisition(@Field("KEY") String KEY,
                                               @Field("user_id") String user_id,
                                               @Field("dep_id") String dep_id,
                                               @Field("item_name") String item_name,
                                               @Field("item_id") String item_id,
                                               @Field("item_qty") String item_qty,
                                               @Field("user_remark") String user_remark,
                                               @Field("dep_remark") String dep_remark);

    /**
     * Marks one ref_id and returns the raw reply, which the caller must read and close.
     */
    @FormUrlEncoded
    @POST("admit_done_ref")
    Call<ResponseBody> done(@Field("KEY") String KEY, @Field("ref_id") String ref_id);

    /**
     * The same pattern as done, but keyed by uhid instead of ref_id.
     */
    @FormUrlEncoded
    @POST("admit_fwd")
    Call<ResponseBody> frwddone(@Field("KEY") String KEY, @Field("uhid") String uhid);

    /**
     * The date is sent as text together with a supplier id.
     */
    @FormUrlEncoded
    @POST("handover_pharma")
    Call<HandOverModel> getHandOver(@Field("KEY") String KEY, @Field("date") String date, @Field("supid") String supid);

    /**
     * Sends the search text as mediname along with the same supid used by getHandOver.
     */
    @FormUrlEncoded
    @POST("searchMedi")
    Call<SearchMedicinModel> SearchMedicine(@Field("KEY") String KEY, @Field("mediname") String mediname , @Field("supid") String supid);


    /**
     * A single KEY list call whose reply is parsed into Twenty24Model.
     */
    @FormUrlEncoded
    @POST("casualty_patient_list")
    Call<Twenty24Model> casualty_patient_list(@Field("KEY") String KEY);

    /**
     * The argument named btnid is sent as reg_no.
     */
    @FormUrlEncoded
    @POST("casulty_patient_detail_reg")
    Call<Casulty_Model> casulti_patient(@Field("KEY") String KEY, @Field("reg_no") String btnid);

    /**
     * Multipart form of the prescription upload. KEY goes first, then one part per file in the
     * array, then the two id parts. uploadMESS reaches the same path with a hand-built body.
     */
    @Multipart
    @POST("priscription_uploadmultiple")
    Call<ModelMultiple> priscription_upload(@Part("KEY") RequestBody KEY,
                                            @Part  MultipartBody.Part[] file,
                                            @Part("prefer_id") RequestBody  prefer_id,
                                            @Part("prefer_regid") RequestBody  prefer_regid);

    /**
     * Sends KEY only, and the reply is mapped into Trail.
     */
    @FormUrlEncoded
    @POST("show_multiimage")
    Call<Trail> getvoucherlist(@Field("KEY") String KEY);

    /**
     * Returns EmployeeListModel. fetchemployeesbyID maps into the same type for a single emp_id.
     */
    @FormUrlEncoded
    @POST("fetchemployees")
    Call<EmployeeListModel> fetchemployees(@Field("KEY")String key);

    /**
     * Name search returning SearchAttenModel rather than the employee list type.
     */
    @FormUrlEncoded
    @POST("fetchemployeesbyname")
    Call<SearchAttenModel> fetchemployeesbyname(@Field("KEY")String key ,@Field("emp_name")String emp_name);

/**
 * Same reply type as fetchemployees, narrowed by emp_id.
 */
@FormUrlEncoded
    @POST("fetchemployeesbyID")
    Call<EmployeeListModel> fetchemployeesbyID(@Field("KEY")String key ,@Field("emp_id")String emp_id);
    /**
     * The attendance records come back for one code value.
     */
    @FormUrlEncoded
    @POST("fetchattendance")
    Call<AttendanceListModel> fetchattendance(@Field("KEY") String KEY, @Field("code") String code);

    /**
     * Unfiltered driver list. searchDriver below maps the same DriverAmtModel filtered by name.
     */
    @FormUrlEncoded
    @POST("driver_list_for_arjun")
    Call<DriverAmtModel> driverListSurya(@Field("KEY")String key);

/**
 * Adds a name field to the driver list request.
 */
@FormUrlEncoded
    @POST("driver_name_search")
    Call<DriverAmtModel> searchDriver(@Field("KEY")String key,@Field("name")String name);

    //for multiple image
    @Multipart
    @POST("multiimag")
    Call<MultipleImageUploadModel> uploadMultipleImage(@Part("letter_no") RequestBody letter_no,
                                                       @Part("DAT") RequestBody date,
                                                       @Part("from") RequestBody from,
                                                       @Part("subject") RequestBody subject,
                                                       @Part("forward_to") RequestBody forward_to,
                                                       @Part List<MultipartBody.Part> parts);


    /**
     * Sends vendor_id, the new amount and vendor_mobile together. The amount is text, so its
     * number format is set by the caller.
     */
    @FormUrlEncoded
    @POST("edit_driver_amt")
    Call<EditDriverModel> editDriverRecord(@Field("KEY") String key, @Field("vendor_id") String vendor_id, @Field("driver_ref_amount") String driver_ref_amount,@Field("vendor_mobile")String vendor_mobile);

    /**
     * Sends only ref_id and no KEY.
     */
    @FormUrlEncoded
    @POST("get_vdata")
    Call<Pojo_get_vdata> get_vdata(@Field("ref_id") String ref_id);

    /**
     * Returns the same model as get_vdata. The parameter names differ from the field names; the
     * annotation strings are what is sent, and the last argument goes out as ref_dir_amt.
     */
    @FormUrlEncoded
    @POST("ref_amt_appr")
    Call<Pojo_get_vdata> editRecords(@Field("ref_id") String ref_id,
                                     @Field("ref_dr_amt_alok") String ref_dr_amt_rajiv,
                                     @Field("ref_div_amt_alok") String ref_div_amt_rajiv,
                                     @Field("ref_tech_amt_alok") String ref_tech_amt_rajiv,
                                     @Field("ref_emp_amt_alok_sir") String ref_emp_amt_rajiv_sir,
                                     @Field("ref_dir_amt") String amount);

    /**
     * The raw reply is returned for the caller to parse. project_name tells the server which
     * project to report on.
     */
    @FormUrlEncoded
    @POST("get_version_code")
    Call<ResponseBody> get_version_code(@Field("KEY") String KEY,
                                        @Field("project_name") String project_name);

    //multiple image

    @Multipart
    @POST("{user}")
    Call<ResponseBody> uploadIssueLetterdtails(@retrofit2.http.Path("user") String user,
            @Part MultipartBody.Part file,
            @Part("KEY") RequestBody key);

    /**
     * The five named text parts come first and the file array last. Every element of the array is
     * sent as a separate part.
     */
    @Multipart
    @POST("upload_venderbill")
    Call<ResponseBody> upload_Vouchers(
            @Part("KEY") RequestBody key,
            @Part("log_userid") RequestBody log_userid,
            @Part("BIL_DATE") RequestBody BIL_DATE,
            @Part("BILL_NO") RequestBody BILL_NO,
            @Part("BILL_AMMOUNT") RequestBody BILL_AMMOUNT,
            @Part("BILL_REMAEK") RequestBody BILL_REMAEK,
            @Part MultipartBody.Part[] file);

    /**
     * Generic form post: path names the endpoint and every map entry becomes a field, with values
     * turned into text. Retrofit throws when building the request if the map holds a null key or
     * value.
     */
    @FormUrlEncoded
    @POST("{path}")
    Call<ResponseBody> Call_AsCommon_POST(@Path("path")String path ,@FieldMap Map<String,Object> Params);

    /**
     * STATUS is an int and is written into the form as decimal text, so 1 is sent as "1". The
     * method name differs from the path.
     */
    @FormUrlEncoded
    @POST("Srv_Mehra_Vouchlist")
    Call<ChairmanAccounts> Chirmain_Panding_Datalist(@Field("KEY") String KEY,
                                                     @Field("STATUS") int STATUS,
                                                     @Field("paidto") String paidto,
                                                     @Field("amt") String amt,
                                                     @Field("date") String date);

    /**
     * Like the call above, STATUS is an int sent as text. The amount goes out under enteramount.
     */
    @FormUrlEncoded
    @POST("Srv_Mehra_BillStay")
    Call<BillStayModel> Srv_Varma_BillStay(@Field("KEY") String KEY,
                                           @Field("STATUS") int STATUS,
                                           @Field("paidto") String paidto,
                                           @Field("enteramount") String enteramount);
    /**
     * Sends six search fields. A null filter is left out of the form entirely rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("Srv_Mehra_SearchyellowPaylist")
    Call<YellowPaylist> Srv_Varma_SearchyellowPaylist(@Field("KEY") String KEY,
     @Field("srch_firm") String srch_firm,@Field("srch_vendor") String srch_vendor, @Field("srch_amt") String srch_amt
     ,@Field("srch_fdate") String srch_fdate, @Field("srch_tdate") String srch_tdate
     ,@Field("srch_perticular") String srch_perticular

    );

    /**
     * The vendors come back for one FIRMID.
     */
    @FormUrlEncoded
    @POST("vander_name")
    Call<VenderModel> vander_name(@Field("KEY") String KEY, @Field("FIRMID") String FIRMID);

    /**
     * List call that needs only KEY. advo_Searchlist maps into the same TestModel.
     */
    @FormUrlEncoded
    @POST("advo_list")
    Call<TestModel> advo_list(@Field("KEY") String KEY);

    /**
     * Search variant of the list above. The reg value is sent as advo_reg.
     */
    @FormUrlEncoded
    @POST("advoacte_list_search")
    Call<TestModel> advo_Searchlist(@Field("KEY") String KEY, @Field("advo_reg") String advo_reg);

    /**
     * Approves one adv_id and returns the raw reply.
     */
    @FormUrlEncoded
    @POST("approve_advocate_amt")
    Call<ResponseBody> approve_advocate_amt(@Field("KEY") String KEY, @Field("adv_id") String adv_id);

    /**
     * Sends the search text as srch_name. The reply is parsed into EnquiryModel.
     */
    @FormUrlEncoded
    @POST("Priya_Enquirylist")
    Call<EnquiryModel> Nidhi_Enquirylist(@Field("KEY") String KEY, @Field("srch_name") String srch_name);

    /**
     * Vouchers come back for one EMPID.
     */
    @FormUrlEncoded
    @POST("showrohan_vocher")
    Call<VoucherModel> getVoucherListApi(@Field("KEY") String KEY, @Field("EMPID") String EMPID);

    /**
     * Looks up patients by regno. getIpdApiList then takes a uhid and an ipd value.
     */
    @FormUrlEncoded
    @POST("get_ipd_patient_list")
    Call<SuryaModel> getIpdApi(@Field("KEY") String KEY, @Field("regno") String regno);

    /**
     * Needs both uhid and ipd in one request.
     */
    @FormUrlEncoded
    @POST("ipd_patient_cash_invstg")
    Call<CashModel> getIpdApiList(@Field("KEY") String KEY, @Field("uhid") String uhid, @Field("ipd") String ipd);

    /**
     * The emp_id argument is named empid in Java but sent as emp_id.
     */
    @FormUrlEncoded
    @POST("employee_salary_details")
    Call<SalarySheetModel> getemp_salary(@Field("KEY") String KEY, @Field("emp_id") String empid);



    /**
     * The status string chooses which purchase list comes back.
     */
    @FormUrlEncoded
    @POST("get_purchase_list")
    Call<PurchasePending> PurchasePending(@Field("KEY") String KEY, @Field("status") String status);



    /**
     * Sends id, edit, set and userid. These are the same ApprovePurchase reply type that SaveEdit
     * uses.
     */
    @FormUrlEncoded
    @POST("srvmehra_apprpurctick")
    Call<ApprovePurchase> ApprovePurchase(@Field("KEY") String KEY, @Field("id") String id, @Field("edit") String edit, @Field("set") String set,@Field("userid") String userid);

    /**
     * Quantity, rate and amount are sent as separate text fields. Nothing here recomputes item_amt
     * from the other two.
     */
    @FormUrlEncoded
    @POST("srvmehra_editpurctick")
    Call<ApprovePurchase> SaveEdit(@Field("KEY") String KEY, @Field("item_Qty") String item_Qty, @Field("item_rpu") String item_rpu, @Field("item_amt") String item_amt, @Field("purch_id") String purch_id);

    /**
     * Credentials travel as form fields in the POST body, not in the URL. The reply is parsed into
     * Login.
     */
    @FormUrlEncoded
    @POST("new_login")
    Call<Login> Login(@Field("KEY")String KEY,@Field("USERNAME")String USERNAME,
                      @Field("PASSWORD")String PASSWORD,
                      @Field("USERTYPE")String USERTYPE);

    /**
     * Sends the same four fields as the receipt and return handover reports that follow; the path
     * and reply type select the report.
     */
    @FormUrlEncoded
    @POST("report_cashHandover")
    Call<ReportModel> getReportShow(@Field("KEY") String KEY,
                                    @Field("fromrcash") String fromrcash,
                                    @Field("tocash") String tocash  ,
                                    @Field("diff") String diff);


        /**
         * Same field set as getReportShow, sent to the receipt handover path.
         */
        @FormUrlEncoded
        @POST("report_receiptHandover")
        Call<ReceiptModel> getReceiptShow(@Field("KEY") String KEY,
                                          @Field("fromrcash") String fromrcash,
                                          @Field("tocash") String tocash  ,
                                          @Field("diff") String diff);

        /**
         * Third of the handover reports sharing this field set.
         */
        @FormUrlEncoded
        @POST("report_returnHandover")
        Call<ReturnModel> getReturnShow(@Field("KEY") String KEY,
                                        @Field("fromrcash") String fromrcash,
                                        @Field("tocash") String tocash  ,
                                        @Field("diff") String diff);



    /**
     * A firm list keyed only by KEY.
     */
    @FormUrlEncoded
    @POST("Firm_Name")
    Call<FirmModel> Firm_Name(@Field("KEY") String KEY);

    /**
     * Count endpoint. getCommonList fetches the matching list by status.
     */
    @FormUrlEncoded
    @POST("admin_demand_Count")
    Call<PurchaseCountModel> getListCount(@Field("KEY") String KEY);

    /**
     * The argument st is sent under the field name status.
     */
    @FormUrlEncoded
    @POST("admin_demand_list")
    Call<PurchaseModel> getCommonList(@Field("KEY") String KEY,@Field("status") String st);




    /**
     * Count request whose raw reply the caller reads and closes.
     */
    @FormUrlEncoded
    @POST("count_for_aloksir")
    Call<ResponseBody> count_for_rajeevsir(@Field("KEY") String KEY);

    /**
     * KEY is added before the map entries. If the map also holds a KEY entry, both pairs are sent.
     * A null map value makes Retrofit throw while building the request.
     */
    @FormUrlEncoded
    @POST("fhb_insert")
    Call<FbhModel> sendAllDataToServer( @Field("KEY")String KEY,
                               @FieldMap HashMap<String,String> fields);

    /**
     * Same KEY-plus-map shape as the call above. getApiData reads the saved result back by uhid
     * and ipdid.
     */
    @FormUrlEncoded
    @POST("saveapache2")
    Call<Apache2Model> calucateApiData( @Field("KEY")String KEY,
                               @FieldMap HashMap<String,String> fields);

    /**
     * Sends no KEY, only the two ids, and returns the same Apache2Model as the save call.
     */
    @FormUrlEncoded
    @POST("apache2get")
    Call<Apache2Model> getApiData( @Field("uhid") String uhid,@Field("ipdid")  String ipdid);


    /**
     * A single-KEY call whose reply is parsed into Dashboard.
     */
    @FormUrlEncoded
    @POST("choose_ward")
    Call<Dashboard> getDashBoardContent(@Field("KEY") String KEY);

    /**
     * Station details come back for one ward value, sent as WARD.
     */
    @FormUrlEncoded
    @POST("nursing_station")
    Call<NursingDetail> getNursingStation(@Field("KEY") String KEY,@Field("WARD") String ward);

    /**
     * The name argument is sent as refferalEtName.
     */
    @FormUrlEncoded
    @POST("refferalEtName")
    Call<RefferalModel> setRefferalApi(@Field("KEY") String KEY, @Field("refferalEtName") String name);

    /**
     * Count request returning the raw body.
     */
    @FormUrlEncoded
    @POST("count_referral_report")
    Call<ResponseBody> count_for_ref(@Field("KEY") String KEY);

    /**
     * This sendReg overload has two parameters. The single-parameter overload below posts to a
     * different path, and Java picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("otpatientdata")
    Call<Ot_Model> sendReg(@Field("KEY") String KEY, @Field("reg_no") String reg);

    /**
     * Sends only the emergency field, with no KEY.
     */
    @FormUrlEncoded
    @POST("emergency")
    Call<Ot_Model> sendReg(@Field("emergency") String outside);
    //**********************From Here to Invest to invest_patient_list*****************//

    @FormUrlEncoded
    @POST("invest_patient_list")
    Call<PathaModelList> getPathaList(@Field("KEY") String key, @Field("regno") String regNo);

    /**
     * Details come back for one uhid.
     */
    @FormUrlEncoded
    @POST("invest_patient_list_onclick")
    Call<LaboratoryDetailModel> getLaboratoryList(@Field("KEY") String key,
                                                  @Field("uhid") String uhid);

    //**********************Till here to invest to invest_patient_list*****************//

    @FormUrlEncoded
    @POST("invest_list_save")
    Call<SaveDetailsModel> saveDetails(@Field("KEY")String key,
                                       @Field("ptest_testid") String id,
                                       @Field("user_id") String userId);

    /**
     * Sends a single id along with KEY.
     */
    @FormUrlEncoded
    @POST("invest_list_details")
    Call<VerrifyModel> getValuew(@Field("KEY")String key,
                                 @Field("id")String id);

    /**
     * Same path and field as critical_pataientlist, but the reply is left unconverted.
     */
    @FormUrlEncoded
    @POST("critical_pataientlist")
    Call<ResponseBody> approvedMe(@Field("KEY")String key);

    /**
     * The trainId argument is sent as tran_id. refundMe below posts to the same path without KEY
     * and maps into RefundModel.
     */
    @FormUrlEncoded
    @POST("ipd_refund_amt")
    Call<IpdRefundModels> ipdRefundAmt(@Field("KEY") String key,
                                       @Field("tran_id") String trainId);

    /**
     * The Java parameter names do not match the fields. The second argument is sent as vendor_id,
     * the third as type and the first as KEY.
     */
    @FormUrlEncoded
    @POST("show_lager")
    Call<ledger> ledger(@Field("KEY") String giev, @Field("vendor_id") String mobile,
                        @Field("type") String UDHID, @Field("firm_id") String firm_id);

    /**
     * The mobile value identifies whose ledger view comes back.
     */
    @FormUrlEncoded
    @POST("view_ladger")
    Call<PaymentModel> view_ladger(@Field("KEY") String KEY, @Field("mobile") String mobile);

    /**
     * Sends eight fields. All are Strings, so argument order is checked only by position.
     */
    @FormUrlEncoded
    @POST("submit_oncall")
    Call<OnCallSubmitModel> submit_oncall(@Field("KEY") String KEY, @Field("emp_name") String emp_name, @Field("oncall") String oncall,
                                          @Field("regno") String regno, @Field("date") String date, @Field("user_id") String user_id,
                                          @Field("firm") String firm,@Field("patient_name") String patient_name);

    /**
     * Posts only tran_id to the refund path used by ipdRefundAmt.
     */
    @FormUrlEncoded
    @POST("ipd_refund_amt")
    Call<RefundModel> refundMe(@Field("tran_id") String tran_id);

    /**
     * Sends FIRM_ID, TYPE and NAME. The reply is parsed into Nane.
     */
    @FormUrlEncoded
    @POST("get_List")
    Call<Nane> Nane(@Field("KEY") String KEY, @Field("FIRM_ID") String FIRM_ID, @Field("TYPE") String TYPE,
                    @Field("NAME") String NAME);

    /**
     * Uses the same uhid plus ipd pair as getIpdApiList.
     */
    @FormUrlEncoded
    @POST("takenaction_funtion")
    Call<TakeActionModel> takenaction_funtion(@Field("KEY") String key,
                                              @Field("uhid") String uhid,
                                              @Field("ipd") String ipd);

}
