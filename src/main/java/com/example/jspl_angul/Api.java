/*
 * Declares the Retrofit interface the app uses to talk to its web service. Each method maps to one
 * HTTP request and returns a Call that the caller must execute or enqueue itself. Most methods
 * give a full absolute URL, which Retrofit uses in place of the base URL. The relative login paths
 * resolve against whatever base URL the Retrofit instance was built with. Arguments travel mostly
 * as query parameters named f1, f2 and so on, and replies are parsed into IsExist, IsExistNew or
 * lists of row classes.
 */
package com.example.jspl_angul;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, so each method's
 * annotation, parameter keys and return type are the whole contract with the server.
 */
public interface Api {


    /**
     * Sends mobile number and password in a form-encoded body under the keys mno and password;
     * FormUrlEncoded is required here because Retrofit rejects Field parameters without it.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<IsExist> doLoginFreeAccess(@Field("mno") String mobile_no, @Field("password") String pass);

    /**
     * Query values on a POST go into the URL, not a body, so this request carries the mobile
     * number as f1 and sends no body; the inspector and user variants differ only in endpoint.
     */
    @POST("https://portal.example/service/Angul/api/Inspector_email_forget_password.php")
    Call<IsExist> InspectorForgetPassword(@Query("f1") String ins_mobile);

    @POST("https://portal.example/service/Angul/api/User_email_forget_password.php")
    Call<IsExist> UserForgetPassword(@Query("f1") String ins_mobile);


    /**
     * GetUserId and GetUserProfile take the same single f1 argument and parse into the same
     * UserConst list; an empty JSON array parses to an empty list, so callers must check the size
     * before reading the first row.
     */
    @GET("https://portal.example/service/Angul/api/GetUserId.php")
    Call<List<UserConst>> GetUserId(@Query("f1") String ins_id);

    @GET("https://portal.example/service/Angul/api/GetUserProfile.php")
    Call<List<UserConst>> GetUserProfile(@Query("f1") String ins_id);

    @GET("https://portal.example/service/Angul/api/GetFreeUserProfile.php")
    Call<List<FreeAccessConst>> GetFreeUserProfile(@Query("f1") String ins_id);

    /**
     * Same two-key shape as UpdateProfileFree and UpdateProfile: the first argument goes as f1 and
     * the second as f2, and only the endpoint differs.
     */
    @POST("https://portal.example/service/Angul/api/UpdateProfileUser.php")
    Call<IsExist> UpdateProfileUser(@Query("f1") String reg_no, @Query("f2") String pass);

    @POST("https://portal.example/service/Angul/api/UpdateProfileFree.php")
    Call<IsExist> UpdateProfileFree(@Query("f1") String reg_no, @Query("f2") String pass);

    @GET("https://portal.example/service/Angul/api/GetInspectId.php")
    Call<List<InspectorConst>> GetInspectorId(@Query("f1") String ins_id);

    @GET("https://portal.example/service/Angul/api/GetInspectorProfile.php")
    Call<List<InspectorConst>> GetInspectorProfile(@Query("f1") String ins_id);

    @POST("https://portal.example/service/Angul/api/UpdateProfile.php")
    Call<IsExist> UpdateProfile(@Query("f1") String reg_no, @Query("f2") String pass);

    /**
     * Six positional string parameters sent as f1 to f6; since every one is a String, the compiler
     * cannot catch swapped arguments, so callers must keep this order.
     */
    @POST("https://portal.example/service/Angul/api/CreateUserAccess.php")
    Call<IsExist> CreateFreeAccesss(@Query("f1") String reg_no, @Query("f2") String username, @Query("f3") String f3, @Query("f4") String plant_name, @Query("f5") String f5, @Query("f6") String pass);

    /**
     * Identical to doLoginFreeAccess in path, HTTP method and fields, so any difference in
     * behaviour comes from the Retrofit instance and base URL each is invoked through.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<IsExist> doLogin(@Field("mno") String mobile_no, @Field("password") String pass);

    /**
     * Sends 65 string arguments as query parameters f1 to f65 on a single POST. Because all are
     * String, swapping two arguments compiles silently and sends each value under the wrong key,
     * so callers must match this order exactly. Retrofit leaves out any query parameter whose
     * value is null, so passing null omits that key rather than sending an empty value.
     */
    @POST("https://portal.example/service/Angul/api/ProductHistory.php")
    Call<IsExist> CreateAccountHistory(@Query("f1") String ppeID, @Query("f2") String ppeType, @Query("f3") String serialNumber, @Query("f4") String avpCode, @Query("f5") String mdfCode, @Query("f6") String uid, @Query("f7") String national_std, @Query("f8") String lotNo, @Query("f9") String manufactorer,
                                            @Query("f10") String seuser, @Query("f11") String shape, @Query("f12") String material, @Query("f13") String vendor, @Query("f14") String po_no, @Query("f15") String customer, @Query("f16") String red_color_date,
                                            @Query("f17") String red_color_expiry, @Query("f18") String orange_color_date, @Query("f19") String orange_color_expiry, @Query("f20") String field_ins_done_last_year, @Query("f21") String field_ins_date,
                                            @Query("f22") String field_ins_due, @Query("f23") String field_ins_expiry, @Query("f24") String fi_form_no, @Query("f25") String site_inspection_done_last_year, @Query("f26") String site_inspection_Last,
                                            @Query("f27") String site_inspection_last_form_no, @Query("f28") String site_inspection_due, @Query("f29") String site_inspection_expiry, @Query("f30") String os_inspection_done_last_year, @Query("f31") String os_inspection_Last, @Query("f32") String os_Inspected_form_no, @Query("f33") String os_inspection_due,
                                            @Query("f34") String os_inspection_expiry, @Query("f35") String eminent_failure_cards_installed_last_year, @Query("f36") String eminent_failure_cards_installed, @Query("f37") String eicUserAccess, @Query("f38") String eicOneTime, @Query("f39") String ef_form_no, @Query("f40") String ef_due_date,
                                            @Query("f41") String ef_expiry_date, @Query("f42") String retried_due, @Query("f43") String retried_expiry, @Query("f44") String retired_form_number, @Query("f45") String create_by, @Query("f46") String allmay_card_create_date, @Query("f47") String allmay_card_expiry_date,
                                            @Query("f48") String contractor, @Query("f49") String entry_date, @Query("f50") String entry_by, @Query("f51") String ca_no, @Query("f52") String sub_loc_user_access, @Query("f53") String discipline_user_access, @Query("f54") String sub_location_one_time, @Query("f55") String discipline_one_time,
                                            @Query("f56") String ppe_damaged_last_year, @Query("f57") String ppe_lost_last_year, @Query("f58") String ppe_stolen_last_year, @Query("f59") String ppe_rotation_employee_last_year, @Query("f60") String ppe_rotation_location_last_year, @Query("f61") String ppe_tag_replaced_oldform,
                                            @Query("f62") String ppe_damaged_from_one_time, @Query("f63") String ppe_lost_form_one_time, @Query("f64") String ppe_stolen_form_one_time, @Query("f65") String ppe_rpt);


    /**
     * The two color-code lookups take one uid as f1 and differ only in endpoint; both parse their
     * reply into ProjectColorConst rows.
     */
    @GET("https://portal.example/service/Angul/api/dateTesting.php")
    Call<List<ProjectColorConst>> GetColorCodeStatus(@Query("f1") String uid);

    @GET("https://portal.example/service/Angul/api/dateTestingScan.php")
    Call<List<ProjectColorConst>> GetColorCodeStatusScan(@Query("f1") String uid);


    /**
     * The form number goes under key fno, apart from the numbered keys f1 to f37 that carry the
     * inspection answers and photo fields; keep this split when adding parameters.
     */
    @POST("https://portal.example/service/Angul/api/UpdateInspection.php")
    Call<IsExist> UpdateInspection(@Query("fno") String form_no, @Query("f1") String inspected_user, @Query("f2") String designation, @Query("f3") String insp_category, @Query("f4") String insp_site, @Query("f5") String tag_status,
                                   @Query("f6") String tag_cond, @Query("f7") String tag_photo, @Query("f8") String label_status, @Query("f9") String label_cond, @Query("f10") String label_photo, @Query("f11") String rop_status,
                                   @Query("f12") String rop_cond, @Query("f13") String rop_photo, @Query("f14") String shack_status, @Query("f15") String noshack_photo, @Query("f16") String shack_photo, @Query("f17") String metal_damage,
                                   @Query("f18") String metal_corrosions, @Query("f19") String metal_damage_cond, @Query("f20") String metal_damage_photo, @Query("f21") String metal_corrosion_photo, @Query("f22") String foul_smell,
                                   @Query("f23") String foul_smell_cond, @Query("f24") String crack_upper_part, @Query("f25") String crack_upper_part_photo, @Query("f26") String central_portion,
                                   @Query("f27") String central_portion_photo, @Query("f28") String bottom_part, @Query("f29") String bottom_part_photo, @Query("f30") String fixed_properly,
                                   @Query("f31") String fixed_properly_cond, @Query("f32") String screw_tight_loose, @Query("f33") String screw_tight_loose_cond, @Query("f34") String leakage_gault, @Query("f35") String leakage_gault_cond,
                                   @Query("f36") String longevity, @Query("f37") String retired_longevity);

    /**
     * The three location updates share one shape, latitude as f1, longitude as f2 and form number
     * as f3; the coordinates are sent as strings, so their format is whatever the caller produces.
     */
    @POST("https://portal.example/service/Angul/api/UpdateUserLocation.php")
    Call<IsExist> UpdateLocationProductIntake(@Query("f1") String lattitude, @Query("f2") String longitude, @Query("f3") String form_no);
    @POST("https://portal.example/service/Angul/api/UpdateInspectionLocation.php")
    Call<IsExist> UpdateLocationserial(@Query("f1") String lattitude, @Query("f2") String longitude, @Query("f3") String form_no);
    @POST("https://portal.example/service/Angul/api/UpdateInspectionLocationTag.php")
    Call<IsExist> UpdateLocationtag(@Query("f1") String lattitude, @Query("f2") String longitude, @Query("f3") String form_no);

    /**
     * Takes four filters as f1 to f4; a null filter is dropped from the query by Retrofit rather
     * than sent empty.
     */
    @GET("https://portal.example/service/Angul/api/get_form_no.php")
    Call<List<InspectionMasterConst>> GetFormNo(@Query("f1") String category, @Query("f2") String sub_category, @Query("f3") String siteName, @Query("f4") String userAccess_onetime);

    /**
     * Takes no parameters, so this request URL never varies.
     */
    @GET("https://portal.example/service/Angul/api/get_category_form.php")
    Call<List<InspectionMasterConst>> GetcategoryForm();
    @GET("https://portal.example/service/Angul/api/get_sub_category_form.php")
    Call<List<InspectionMasterConst>> GetSubcategoryForm(@Query("f1") String category);

    /**
     * The product name goes under f3 even though it is the only parameter;
     * GetProductDetailsMigration and GetProductDetailsTagReplacement use f3 the same way.
     */
    @GET("https://portal.example/service/Angul/api/Get_product_details.php")
    Call<List<ItemConst>> GetProductDetails(@Query("f3") String product_name);


    @GET("https://portal.example/service/Angul/api/get_category.php")
    Call<List<ProductNameConst>> Getcategory();

    /**
     * Same endpoint as GetSubcategory, but its reply is parsed into ItemConst instead of
     * ProductNameConst; Gson fills only the fields each class declares, so pick the variant whose
     * type the caller reads.
     */
    @GET("https://portal.example/service/Angul/api/get_sub_category.php")
    Call<List<ItemConst>> Getsubcategory(@Query("f1") String category);

    /**
     * Lives under the user_api path rather than api, as does UpdateFreeAccesss; BASE_URL1 holds
     * that path prefix.
     */
    @POST("https://portal.example/service/Angul/user_api/GetLoginDays.php")
    Call<IsExist> StatusFreeAccesss(@Query("f1") String uid);


    @POST("https://portal.example/service/Angul/user_api/updateloginTime.php")
    Call<IsExist> UpdateFreeAccesss(@Query("f1") String uid);

    @POST("https://portal.example/service/Angul/api/updateppe_migration.php")
    Call<IsExist> CreateAccountMigration(@Query("f1") String uid,@Query("f2") String mdf,@Query("f3") String avp);


    /**
     * Same form body as the other login calls, but its absolute URL fixes it to the Main_user_api
     * path whatever base URL the Retrofit instance uses.
     */
    @FormUrlEncoded
    @POST("https://portal.example/service/Angul/Main_user_api/user/login")
    Call<IsExist> doLoginUser(@Field("mno") String mobile_no, @Field("password") String pass);


    /**
     * The only call here that replies with IsExistNew instead of IsExist, so its callback must be
     * typed to match; its eight values go as f1 to f8 in the order shown.
     */
    @POST("https://portal.example/service/Angul/api/updateppe_registration.php")
    Call<IsExistNew> CreateAccount(@Query("f1") String mdfCode, @Query("f2") String gpsLoc, @Query("f3") String uid, @Query("f4") String reg_by,
                                @Query("f5") String customer, @Query("f6") String tag_replacement, @Query("f7") String ppeid,@Query("f8") String datetime);

    @POST("https://portal.example/service/Angul/api/TagReplacement.php")
    Call<IsExist> CreateAccountTagReplacement(@Query("f1") String mdfCode, @Query("f2") String uid);



    @GET("https://portal.example/service/Angul/api/Get_product_details_migration.php")
    Call<List<ItemConst>> GetProductDetailsMigration(@Query("f3") String mdfCode);
    @GET("https://portal.example/service/Angul/api/Get_product_details_tag_replacement.php")
    Call<List<ItemConst>> GetProductDetailsTagReplacement(@Query("f3") String mdfCode);



    @GET("https://portal.example/service/Angul/api/get_sub_category.php")
    Call<List<ProductNameConst>> GetSubcategory(@Query("f1") String category);

    @GET("https://portal.example/service/Angul/api/get_product_name.php")
    Call<List<ProductNameConst>> GetProductName(@Query("f1") String category,@Query("f2") String sub_category);

    /**
     * Its parameters build on the two lookups above: category as f1, sub-category as f2, plus the
     * product name as f3.
     */
    @GET("https://portal.example/service/Angul/api/get_system_uid.php")
    Call<List<ProductNameConst>> GetSystemUid(@Query("f1") String category,@Query("f2") String sub_category,@Query("f3") String product_name);


    /**
     * Both inspection-detail lookups send the inspector id as f1 and a site detail as f3; the scan
     * variant sends a site name as f2, while the serial variant sends a card uid there.
     */
    @GET("https://portal.example/service/Angul/api/Getscan_inspection_details.php")
    Call<List<InspectionDetails>> GetInspectorInformation(@Query("f1") String ins_id,@Query("f2") String site_name,@Query("f3") String site_name_details);

    @GET("https://portal.example/service/Angul/api/GetSlr_inspection_details.php")
    Call<List<InspectionSlrDetails>> GetInspectorInformation_slr(@Query("f1") String ins_id,@Query("f2") String card_uid,@Query("f3") String site_name_details);

    @GET("https://portal.example/service/Angul/api/GetSiteName.php")
    Call<List<Product>> GetSiteName(@Query("f1") String ins_id);

    @GET("https://portal.example/service/Angul/api/GetSiteNameSerial.php")
    Call<List<Product>> GetSiteNameSerial(@Query("f1") String ins_id);

    @GET("https://portal.example/service/Angul/api/GetSiteNameDetails.php")
    Call<List<SiteNameConst>> GetSiteNameDetails();

    @GET("https://portal.example/service/Angul/api/GetInspectionDataSerial.php")
    Call<List<FinalInspection>> GetInspectionDataSerial(@Query("f1") String formidexp);
    /**
     * Besides fno for the form number, this call adds st_form_name; f1 to f37 follow the parameter
     * order, so callers must pass dates and statuses in exactly that sequence.
     */
    @POST("https://portal.example/service/Angul/api/UpdateInspectionSerial.php")
    Call<IsExist> UpdateInspectionSerial(@Query("st_form_name") String stFormName, @Query("fno") String formNo, @Query("f1") String siteName, @Query("f2") String designation, @Query("f3") String name, @Query("f4") String site_location, @Query("f5") String product_cat,
                                   @Query("f6") String product_subcat, @Query("f7") String uid_card, @Query("f8") String nationalStandard, @Query("f9") String lot_no, @Query("f10") String manufacturer, @Query("f11") String po_no, @Query("f12") String vendorName_address,
                                   @Query("f13") String effectivedtAnniversaryDt, @Query("f14") String nextAnniversaryDt, @Query("f15") String nextFieldInpDt, @Query("f16") String fieldinspection_crossDueDt, @Query("f17") String remarks, @Query("f18") String prevformidsiteinsexp,
                                   @Query("f19") String dt_sitetraining,@Query("f20") String dt_sitetraining_due,@Query("f21") String dt_workcu_training, @Query("f22") String dt_workcu_training_due, @Query("f23") String dt_worktic, @Query("f24") String site_approval_validdate, @Query("f25") String last_inspection_dt,
                                   @Query("f26") String last_inspection_eligiblest, @Query("f27") String last_inspection_status, @Query("f28") String last_inspection_prev_tot_samples, @Query("f29") String last_inspection_previousformid, @Query("f30") String last_inspection_waiver_by,
                                   @Query("f31") String last_inspection_dt_coming_insp,@Query("f32") String rs_dt,@Query("f33") String l1_dt, @Query("f34") String l2_dt, @Query("f35") String l3_dt, @Query("f36") String l4_dt,
                                   @Query("f37") String next_lablification_dt);



    /**
     * f2 and f3 carry the two date strings that bound the report, in whatever format the caller
     * produces.
     */
    @GET("https://portal.example/service/Angul/api/GetInspectionReport.php")
    Call<List<FinalInspection>> GetInspectionReport(@Query("f1") String ins_id,@Query("f2") String dt,@Query("f3") String dt1);


    @GET("https://portal.example/service/Angul/api/GetInspectionData.php")
    Call<List<FinalInspection>> GetInspectionData(@Query("f1") String ins_id);



    /**
     * The four count lookups each take one id as f1 and parse into Product lists, differing only
     * in endpoint.
     */
    @GET("https://portal.example/service/Angul/api/GetTot_inspection.php")
    Call<List<Product>> getInspectorToTCount(@Query("f1") String ins_id);

    @GET("https://portal.example/service/Angul/api/GetTodays_inspection.php")
    Call<List<Product>> getInspectorTodaysCount(@Query("f1") String ins_id);

    @GET("https://portal.example/service/Angul/api/GetTot_user.php")
    Call<List<Product>> getUserToTCount(@Query("f1") String ins_id);

    @GET("https://portal.example/service/Angul/api/GetTodays_user.php")
    Call<List<Product>> getUserTodaysCount(@Query("f1") String ins_id);


    /**
     * Same id-and-two-dates shape as GetInspectionReport, but parsed into ProductHistory rows.
     */
    @GET("https://portal.example/service/Angul/api/GetUserReport.php")
    Call<List<ProductHistory>> GetUserReport(@Query("f1") String ins_id,@Query("f2") String dt,@Query("f3") String dt1);

    @GET("https://portal.example/service/Angul/api/GetProduct_historyDetails.php")
    Call<List<ProductHistory>> GetProductHistory(@Query("f1") String uid);



    /**
     * Fields in an interface are implicitly public static final, so these are constants such as
     * Api.BASE_URL; Retrofit requires a base URL to end in a slash, as each of these does.
     */
    String BASE_URL = "https://portal.example/service/Angul/api/";

    String BASE_URL1 = "https://portal.example/service/Angul/user_api/";

    String BASE_URL2 = "https://portal.example/service/Angul/Main_user_api/";

}
