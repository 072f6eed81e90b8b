/*
 * Builds the home screen shown after login. It reads the stored login values from the LoginPrefs
 * preferences, picks a dashboard by group name or user id, and fills a two-column grid with that
 * dashboard's tile labels through a matching adapter. Each dashboard method clears the shared
 * albumList, adds labels in display order and installs a fresh adapter on the RecyclerView; the
 * lab_admin path instead fetches patient counts with Retrofit and builds its grid when the reply
 * arrives. A progress dialog opened in onCreate stays up until a dashboard method or that network
 * callback hides it. The activity also sets up an image slider, a navigation drawer with help-call
 * and logout actions, and a local broadcast receiver that relays push-notification intents while
 * the activity is resumed.
 */
package com.torreren.criticalpatients;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.Doctor.TextSliderViews;
import com.torreren.criticalpatients.Doctor.adapter.Selected_adapters;
import com.torreren.criticalpatients.FBH.adapters.Mark_Adapters;
import com.torreren.criticalpatients.FBH.adapters.RMO_Adapters;
import com.torreren.criticalpatients.FCM.NotificationUtils;
import com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.Mayur_Adapters;
import com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.OutSideVendor_Adapters;
import com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.Referral_Adapters;
import com.torreren.criticalpatients.Staff.Staff_Adapter.Employee_Adapters;
import com.torreren.criticalpatients.VershaMadam.Varsha_Adapters;
import com.torreren.criticalpatients.pathalogist.model.PathalogistRmoAdapter;
import com.torreren.criticalpatients.surya.adapters.BloodBankAdapter;
import com.torreren.criticalpatients.surya.adapters.EmpAttendanceAdapter;
import com.torreren.criticalpatients.surya.adapters.ManageAdapter;
import com.torreren.criticalpatients.surya.adapters.OutsideAttnAdapter;
import com.torreren.criticalpatients.surya.adapters.OutsideReferalAdapter;
import com.torreren.criticalpatients.surya.adapters.OutsideSeeAdapter;
import com.torreren.criticalpatients.surya.adapters.SuryaAdapter;
import com.torreren.criticalpatients.surya.adapters.SuryaMulAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both listener interfaces so that drawer item taps and slider taps are delivered to
 * this activity's own callbacks.
 */
public class MainActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener,BaseSliderView.OnSliderClickListener {

    Toolbar toolbar;
    /**
     * Static, so the field outlives a single activity instance; every dashboard method replaces
     * the adapter on whatever grid it currently points to.
     */
    static RecyclerView recyclerView;
    Shared_Common_Pref shared_common_pref;
    SharedPreferences settings;
    protected SliderLayout mDemoSlider;
    DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle drawerToggle;
    NavigationView navigationView;
    /**
     * Assigned in onCreate from LoginPrefs. Being public static, other classes can read the
     * logged-in user's values without a reference to this activity, and the values stay until the
     * next onCreate overwrites them.
     */
    public  static String user_group_name,user_name,user_id,group_id,emp_id,referals;
    Common_data common_data;
    CharimanAdapter charimanAdapter;
    ProgressDialog pDialog;
    /**
     * Tile labels shared by every dashboard method. It must be created before any of them runs,
     * except the lab_admin-free path that builds its own list.
     */
    protected List<Pojo> albumList;
    Referral_Adapters referral_adapters;
    Varsha_Adapters varsha_adapters;
    Milindra_Adapters milindra_adapters;
    BloodBankAdapter bloodBankAdapter;
    ManageAdapter manageAdapter;
    OutSideVendor_Adapters outSideVendor_adapters;
    OutsideReferalAdapter outsideReferalAdapter;
    OutsideAttnAdapter outsideAttnAdapter;
    EmpAttendanceAdapter empAttendanceAdapter;
    OutsideSeeAdapter outsideSeeAdapter;
    SuryaAdapter suryaAdapter;
    SuryaMulAdapter suryaMulAdapter;
    Selected_adapters adapters;
    Mayur_Adapters mayur_adapters;
    Mark_Adapters mark_adapters;
    Employee_Adapters employee_adapters;
    Ot_Adapters ot_adpa;
    RMO_Adapters rmo_adapters;
    /**
     * Request code passed with the read-storage request in isPermissionGrantedd.
     */
    protected static int STORAGE_PERMISSION_CODE = 23;

    public static String attend;
    protected BroadcastReceiver mRegistrationBroadcastReceiver;
    Shared_Common_Pref sharedpref;
    /**
     * Hold the last values read by the broadcast receiver; each new broadcast overwrites all
     * three.
     */
    String message,mBody,tittle;
    NotificationUtils notificationUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        common_data=new Common_data(this);
        //my views
        System.out.println("sdas");




         toolbar= findViewById(R.id.toolBar);
         recyclerView=findViewById(R.id.recyclerView);
        // Two columns; tiles fill row by row, so label order in albumList is the on-screen order.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The span count given here must match the layout manager's 2, or the column computed in
        // getItemOffsets will not match the real column.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        toolbar.setTitle("Metro Hospital");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");

         // Used only as the default for referals below, so the intent extra matters only when
         // LoginPrefs has no stored referals value.
         String referal=getIntent().getStringExtra("Outside_referal");
        System.out.println("user_id...... "+user_id);
        //shared pref initialize

        shared_common_pref=new Shared_Common_Pref(this);
         // Mode 0 is private mode. settings must be assigned before setupDeawer, which reads the
         // user name from it.
         settings = getSharedPreferences("LoginPrefs",
                0);

        // If write access is missing, asks for both write and read storage with request code 0;
        // isPermissionGrantedd below may then ask for read access again.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            0);
        }

        settings = getSharedPreferences("LoginPrefs",
                0);
        // Missing keys default to empty strings, which match none of the dashboard checks below.
        user_group_name=settings.getString("user_group_name","");
        user_id=settings.getString("user_id","");
        user_name=settings.getString("user_name","");
        group_id=settings.getString("group_id","");
        emp_id=settings.getString("emp_id","");
        referals=settings.getString("referals",referal);

        // Shown before any dashboard is chosen; every branch except lab_admin hides it at once,
        // while lab_admin keeps it until the network call finishes.
        showDialog();


        // Must run after toolbar and settings are assigned, since the drawer toggle attaches to
        // the toolbar and the header shows the stored user name.
        setupDeawer();

   isPermissionGrantedd();

        setupSlider();
        System.out.println("testng"+user_id);





        // pick the dashboard for the logged-in user's group or id
        if (user_group_name.equals("rajeev")) {

            // The checks run in order and the first match wins. For example, a user with id 1406
            // and group RMO gets the outside-attendance tiles, because the id check comes before
            // the RMO check.
            apicall_rajeevsirDashBoard();
            System.out.println(user_group_name);
        }
        else if (user_group_name.equals("chairman") && user_id.equals("174")) {
            // The chairman group gets this dashboard only with id 174; any other chairman id falls
            // through to the default dashboard.
            albumList=new ArrayList<>();
            chairmanDash();
        }
        else if (user_group_name.equals("ot_manager")) {
            albumList=new ArrayList<>();
            // ot_manager users get the single Attendance tile, the same dashboard as Staff_login
            // and employee.
            EmployeeLogin();

        }
        else if (user_group_name.equals("DISCHARGE-ADMIN") || user_group_name.equals("DISCHARGE")) {
            albumList=new ArrayList<>();
            discharge();
        }
        else if (user_group_name.equals("Req_Payment")&&user_id.equals("692")) {
            albumList=new ArrayList<>();
            // Req_Payment is split by id: 692 here, 693 further down. Any other Req_Payment id
            // reaches the default.
            MayurSir();
        }
        else if (user_group_name.equals("lab_pathologist")) {
            albumList=new ArrayList<>();
            PathDashBoard();

        }
        else if (user_id.equals("1406")) {


            albumList=new ArrayList<>();
            OutsideAttendance();

        }
        else if (user_id.equals("1544")) {
            albumList=new ArrayList<>();
            OutAttendance();

        }
        else if (user_id.equals("1564")) {
            albumList=new ArrayList<>();
            Manage();

        }
        else if (user_group_name.equals("marketing")) {
            albumList=new ArrayList<>();
           markdashboard();

            }
        else if (user_group_name.equals("members")) {
                albumList=new ArrayList<>();
             // members and blood-bank share the same six-tile dashboard.
             bloodbank();

        }
        else if (user_group_name.equals("blood-bank")) {

            albumList=new ArrayList<>();
            bloodbank();
        }

       else if (user_group_name.equals("RMO")) {

            albumList=new ArrayList<>();
            rmodashBoard();


        }
        else if (user_group_name.equals("rmo_admin") || user_group_name.equals("casualty")) {


            albumList=new ArrayList<>();
            otmanager();

        }
        else if (user_group_name.equals("Req_Payment") && user_id.equals("693")) {
            albumList=new ArrayList<>();
            milindraJain();
        }
        else if(user_group_name.equals("Account_bill")&&user_id.equals("1146")) {

            albumList=new ArrayList<>();
            VershaMadam();
        }
        else if(user_group_name.equals("Staff_login")||user_group_name.equals("employee"))
        {
            albumList=new ArrayList<>();
            EmployeeLogin();

        }

        else if (user_group_name.equals("out_side_vendor")) {
            albumList=new ArrayList<>();
            Out_Side_Vendor();

        }
        else if(user_group_name.equals("marketing"))
        {
            albumList=new ArrayList<>();
            referral();
        }
        else if(user_group_name.equals("lab_admin"))
        {
            // No albumList is created here; the counts dashboard is built from its own list inside
            // the network callback.
            apicall();
        }
        else if (user_id.equals("355")) {
            albumList=new ArrayList<>();
            suryaAdmin();
        }

        else if (user_id.equals("1119")){
            albumList=new ArrayList<>();
            Sourabhvarma();
        }
        else if(user_group_name.equals("outside_referal"))
        {
            albumList=new ArrayList<>();
            OutsideReferal();

        }

        else if (user_group_name.equals("emp_attendance")){
            albumList=new ArrayList<>();
            EmpAttendance();
            // Calling hideDialog a second time has no effect, because it only dismisses a dialog
            // that is still showing.
            hideDialog();
        }

        else if (user_group_name.equals("outside_login")){
            albumList=new ArrayList<>();
            OutAttendance();
            hideDialog();
        }


        else if (user_group_name.equals("surya_login")){
                albumList=new ArrayList<>();
                suryaAdmin();
                hideDialog();
           }
           else if(user_group_name.equals("blood_login")){
             albumList=new ArrayList<>();
             bloodbank();
             hideDialog();

        }
           else if(user_group_name.equals("pathology")){
            albumList=new ArrayList<>();

            PathDashBoard();
            hideDialog();
        }

           else if(user_group_name.equals("myadmin")){
              albumList=new ArrayList<>();
              discharge();
               hideDialog();

         }
           else {
            albumList=new ArrayList<>();
            // Runs for every unmatched group and id, including empty values when no login has been
            // stored.
            Members();
        }



        //setUp for Firebase
        sharedpref=new Shared_Common_Pref(this);
      System.out.println("sdasd"+sharedpref.getvalue("asdf"));


          // Created once per activity instance; it receives broadcasts only between onResume and
          // onPause.
          mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (Objects.equals(intent.getAction(), "registrationComplete")) {





                    // Runs on every registrationComplete broadcast, so the topic subscription is
                    // requested again each time one arrives.
                    FirebaseMessaging.getInstance().subscribeToTopic("Critical patient");

                   message = intent.getStringExtra("message");
                    mBody=intent.getStringExtra("body");
                    tittle=intent.getStringExtra("tittle");

                    System.out.println("asdasd"+message+tittle);



                    // Display only happens when notificationUtils has been set; otherwise the
                    // values are stored in the fields and nothing is shown.
                    if (notificationUtils != null) {
                        notificationUtils.showNotificationMessage(tittle, message, mBody, intent);
                    }

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    message = intent.getStringExtra("message");
                    mBody=intent.getStringExtra("body");
                    tittle=intent.getStringExtra("tittle");

                    System.out.println("asdasd"+message+tittle);



                    if (notificationUtils != null) {
                        notificationUtils.showNotificationMessage(tittle, message, mBody, intent);


                    }

                }
            }
        };
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered under two filters, one for each action it handles.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        // Unregistering removes the receiver from both filters in one call, so broadcasts sent
        // while paused are not delivered here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Two tiles, Patient List then Critical Patient, handled by the pathologist adapter. Requires
     * albumList to be non-null.
     */
    private void PathDashBoard() {
        albumList.clear();

        Pojo poj=new Pojo();
        poj.setString("Patient List");
        albumList.add(poj);
        Pojo poj1=new Pojo();
        poj1.setString("Critical Patient");
        albumList.add(poj1);


        PathalogistRmoAdapter adapters=new PathalogistRmoAdapter(albumList,this);
        recyclerView.setAdapter(adapters);

        hideDialog();


    }


    /**
     * Single Patient List tile for the RMO group.
     */
    private void rmodashBoard() {
        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Patient List");
        albumList.add(poj);

        rmo_adapters=new RMO_Adapters( albumList,this);
        recyclerView.setAdapter(rmo_adapters);


    }

    /**
     * Single Enquiry tile for the marketing group.
     */
    private void markdashboard() {
        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Enquiry");
        albumList.add(poj);

        mark_adapters=new Mark_Adapters( albumList,this);
        recyclerView.setAdapter(mark_adapters);


    }





    /**
     * On API 23 and above, asks for read storage with request code 23 when it is not held. Below
     * 23, permissions are granted at install, so it only logs.
     */
    public  void isPermissionGrantedd() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG","Permission is granted");

            } else {

                Log.v("TAG","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG","Permission is granted");

        }
    }


    private void setupSlider() {

        mDemoSlider= findViewById(R.id.slider);

        // HashMap keys have no fixed order, so the order of the two slides is not guaranteed by
        // this code.
        HashMap<String,Integer> file_maps = new HashMap<String,Integer>();
        file_maps.put("Hannibal",R.drawable.nabh01);
        file_maps.put("Big Bang Theory",R.drawable.s03);




        for(String name : file_maps.keySet()){

            // Each slide shows its key as caption and the mapped drawable, scaled to fit, and
            // routes taps to onSliderClick.
            TextSliderViews textSliderView = new TextSliderViews(this);
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The key is also stored in the slide's bundle under extra, so a tap handler could
            // tell slides apart.
            textSliderView.getBundle()
                    .putString("extra",name);

            mDemoSlider.addSlider(textSliderView);
        }

        // Selected and unselected indicator dots are sized 25 by 25; the null leaves the unit at
        // the library default.
        mDemoSlider.getPagerIndicator().setDefaultSelectedIndicatorSize(25,25,null);
        mDemoSlider.getPagerIndicator().setDefaultIndicatorColor(Color.BLUE,Color.WHITE);
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        // Each slide stays for 3000 ms before the slider moves on.
        mDemoSlider.setDuration(3000);

    }

    /**
     * Slide taps are accepted but trigger no action.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
    }







    /**
     * Single Hr tile using the same adapter class as the discharge dashboard.
     */
    private  void  hrDashBoard()
    {
        hideDialog();
        albumList.clear();
        Pojo poj=new Pojo();
        poj.setString("Hr");
        albumList.add(poj);


        adapters=new Selected_adapters( albumList,this);
        recyclerView.setAdapter(adapters);

    }

    /**
     * Four tiles, DISCHARGE, IMAGE, PDF and DOC, shown in a 2-by-2 grid; used by the
     * DISCHARGE-ADMIN, DISCHARGE and myadmin groups.
     */
    private void discharge() {

        hideDialog();
        albumList.clear();
        Pojo poj=new Pojo();
        poj.setString("DISCHARGE");
        albumList.add(poj);
        Pojo poj1=new Pojo();
        poj1.setString("IMAGE");
        albumList.add(poj1);

        Pojo poj2=new Pojo();
        poj2.setString("PDF");
        albumList.add(poj2);
        Pojo poj3=new Pojo();
        poj3.setString("DOC");
        albumList.add(poj3);

        adapters=new Selected_adapters( albumList,this);
        recyclerView.setAdapter(adapters);

    }






    /**
     * Single Attendance tile for staff, employee and ot_manager users.
     */
    private  void   EmployeeLogin() {
        hideDialog();

        albumList.clear();
        Pojo poj=new Pojo();
        poj.setString("Attendance");
        albumList.add(poj);
        employee_adapters=new Employee_Adapters(albumList,this);
        recyclerView.setAdapter(employee_adapters);

    }

    /**
     * Single Patient Details tile, used by the rmo_admin and casualty groups.
     */
    private  void  otmanager()
    {
        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Patient Details");
        albumList.add(poj);

        ot_adpa=new Ot_Adapters(albumList,this);
        recyclerView.setAdapter(ot_adpa);


    }
    /**
     * Three tiles, Refund, Driver Amt. and Action; reached by id 355 and by the surya_login group.
     */
    private  void  suryaAdmin() {


        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Refund");
        albumList.add(poj);
        Pojo poj1=new Pojo();
        poj1.setString("Driver Amt.");
        albumList.add(poj1);
        Pojo poj2=new Pojo();
        poj2.setString("Action");
        albumList.add(poj2);

        suryaAdapter=new SuryaAdapter(albumList,this);
        recyclerView.setAdapter(suryaAdapter);
    }





    /**
     * Single Hand Over tile on the multi-tile adapter class.
     */
    private  void   suryamull()
    {
        albumList.clear();
        hideDialog();

        Pojo poj=new Pojo();
        poj.setString("Hand Over");
        albumList.add(poj);

        suryaMulAdapter=new SuryaMulAdapter(albumList,this);
        recyclerView.setAdapter(suryaMulAdapter);
    }
    /**
     * Six tiles, starting with Hand Over, on the same adapter class as the single-tile hand-over
     * dashboard; reached by id 1119.
     */
    private void Sourabhvarma() {

        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Hand Over");
        albumList.add(poj);

        Pojo poj1=new Pojo();
        poj1.setString("Cashier");
        albumList.add(poj1);
        Pojo poj2=new Pojo();
        poj2.setString("Purchase Ticket");
        albumList.add(poj2);
        Pojo poj3=new Pojo();
        poj3.setString("Account");
        albumList.add(poj3);
        Pojo poj4=new Pojo();
        poj4.setString("Cash Amount");
        albumList.add(poj4);
        Pojo poj5=new Pojo();
        poj5.setString("Bill Stay");
        albumList.add(poj5);

        suryaMulAdapter=new SuryaMulAdapter(albumList,this);
        recyclerView.setAdapter(suryaMulAdapter);

    }

    /**
     * Single Outside Referal tile for the outside_referal group.
     */
    public  void OutsideReferal()
    {
        albumList.clear();
        hideDialog();

        Pojo poj=new Pojo();
        poj.setString("Outside Referal");
        albumList.add(poj);
        outsideReferalAdapter=new OutsideReferalAdapter( albumList,this);
        recyclerView.setAdapter(outsideReferalAdapter);

    }

    /**
     * Two tiles, Attendance and Shift, for id 1406.
     */
    public  void OutsideAttendance(){

        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Attendance");
        albumList.add(poj);

        Pojo poj1=new Pojo();
        poj1.setString("Shift");
        albumList.add(poj1);



        outsideAttnAdapter=new OutsideAttnAdapter( albumList,this);
        recyclerView.setAdapter(outsideAttnAdapter);

    }
    /**
     * Eight tiles, which fill four rows; shares its adapter class with the two-tile dashboard
     * above. Reached by id 1544 and the outside_login group.
     */
    public  void OutAttendance(){

        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Attendance");
        albumList.add(poj);

        Pojo poj1=new Pojo();
        poj1.setString("OnCall");
        albumList.add(poj1);
        Pojo poj2=new Pojo();
        poj2.setString("Over Time");
        albumList.add(poj2);
        Pojo poj3=new Pojo();
        poj3.setString("Shift");
        albumList.add(poj3);
        Pojo poj4=new Pojo();
        poj4.setString("Send Requisition");
        albumList.add(poj4);
        Pojo poj5=new Pojo();
        poj5.setString("On Call List");
        albumList.add(poj5);
        Pojo poj6=new Pojo();
        poj6.setString("Overtime List");
        albumList.add(poj6);
        Pojo poj7=new Pojo();
        poj7.setString("Leave Apply");
        albumList.add(poj7);



        outsideAttnAdapter=new OutsideAttnAdapter( albumList,this);
        recyclerView.setAdapter(outsideAttnAdapter);

    }


    /**
     * Six tiles in three rows; reached by the members, blood-bank and blood_login groups.
     */
    public   void bloodbank(){
        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Shift");
        albumList.add(poj);
        Pojo poj1=new Pojo();
        poj1.setString("Attendance");
        albumList.add(poj1);
        Pojo poj2=new Pojo();
        poj2.setString("Overtime");
        albumList.add(poj2);
        Pojo poj3=new Pojo();
        poj3.setString("Send Requisition");
        albumList.add(poj3);
        Pojo poj4=new Pojo();
        poj4.setString("Overtime List");
        albumList.add(poj4);
        Pojo poj5=new Pojo();
        poj5.setString("Leave Apply");
        albumList.add(poj5);




        bloodBankAdapter=new BloodBankAdapter( albumList,this);
        recyclerView.setAdapter(bloodBankAdapter);

    }
    /**
     * Single Requisition tile for id 1564.
     */
    public  void Manage(){
        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Requisition");
        albumList.add(poj);



        manageAdapter=new ManageAdapter( albumList,this);
        recyclerView.setAdapter(manageAdapter);

    }
    /**
     * Attendance and Salary tiles; this is the default dashboard for any unmatched user.
     */
    public  void Members(){

        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Attendance");
        albumList.add(poj);

        Pojo poj1=new Pojo();
        poj1.setString("Salary");
        albumList.add(poj1);



        empAttendanceAdapter=new EmpAttendanceAdapter( albumList,this);
        recyclerView.setAdapter(empAttendanceAdapter);

    }
    /**
     * Attendance, Overtime and On Call tiles for the emp_attendance group.
     */
    public  void EmpAttendance(){

        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Attendance");
        albumList.add(poj);

        Pojo poj1=new Pojo();
        poj1.setString("Overtime");
        albumList.add(poj1);

        Pojo poj2=new Pojo();
        poj2.setString("On Call");
        albumList.add(poj2);



        outsideSeeAdapter=new OutsideSeeAdapter( albumList,this);
        recyclerView.setAdapter(outsideSeeAdapter);

    }

    /**
     * Voucher, Critcal Patient and Referal tiles; the third tile sits alone on the second row.
     */
    private  void   chairmanDash()
    {
        // set up for dashboard
        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Voucher");
        albumList.add(poj);
        Pojo poj1=new Pojo();
        poj1.setString("Critcal Patient");
        albumList.add(poj1);

        Pojo poj2=new Pojo();
        poj2.setString("Referal");
        albumList.add(poj2);

        charimanAdapter=new CharimanAdapter(albumList,this);
        recyclerView.setAdapter(charimanAdapter);

    }



    /**
     * Voucher and Issue Letter tiles for Req_Payment with id 692.
     */
    private void MayurSir() {



        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Voucher");
        albumList.add(poj);
        Pojo poj1=new Pojo();
        poj1.setString("Issue Letter");
        albumList.add(poj1);

        mayur_adapters=new Mayur_Adapters(albumList,this);
        recyclerView.setAdapter(mayur_adapters);

    }
    /**
     * Referral Report and Add Referral tiles with the referral adapter.
     */
    private void referral() {
        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Referral Report");
        albumList.add(poj);
        Pojo poj1=new Pojo();
        poj1.setString("Add Referral");
        albumList.add(poj1);

        referral_adapters=new Referral_Adapters(albumList,this);
        recyclerView.setAdapter(referral_adapters);
    }
    /**
     * Upload Voucher and Payment Details tiles for the out_side_vendor group.
     */
    private  void   Out_Side_Vendor() {

        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Upload Voucher");
        albumList.add(poj);
        Pojo poj1=new Pojo();
        poj1.setString("Payment Details");
        albumList.add(poj1);

        outSideVendor_adapters=new OutSideVendor_Adapters(albumList,this);
        recyclerView.setAdapter(outSideVendor_adapters);


    }

    /**
     * Single Voucher tile for Account_bill with id 1146.
     */
    private void VershaMadam() {



        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Voucher");
        albumList.add(poj);

        varsha_adapters=new Varsha_Adapters(albumList,this);
        recyclerView.setAdapter(varsha_adapters);

    }

    /**
     * Single Voucher tile for Req_Payment with id 693.
     */
    private  void  milindraJain() {

        albumList.clear();
        hideDialog();
        Pojo poj=new Pojo();
        poj.setString("Voucher");
        albumList.add(poj);

        milindra_adapters=new Milindra_Adapters(albumList,this);
        recyclerView.setAdapter(milindra_adapters);

    }
    /**
     * Creates its own list, so it does not depend on albumList having been set by the caller; the
     * first dashboard branch relies on this.
     */
    private  void   apicall_rajeevsirDashBoard() {
        // set up for dashboard

        albumList=new ArrayList<>();
        albumList.clear();
        hideDialog();

        Pojo poj=new Pojo();
        poj.setString("Pending Referal");
        albumList.add(poj);


        Pojo poj1=new Pojo();
        poj1.setString("Critical patient");
        albumList.add(poj1);

        Pojo poj2=new Pojo();
        poj2.setString("Advocate Bill");
        albumList.add(poj2);

        Pojo poj4=new Pojo();
        poj4.setString("Patient List");
        albumList.add(poj4);

        Pojo poj3=new Pojo();
        poj3.setString("All Patient");
        albumList.add(poj3);


        rajeevsir_adapter rajeevsir_adapter1=new rajeevsir_adapter(albumList,this);
        recyclerView.setAdapter(rajeevsir_adapter1);

    }

    private void setupDeawer() {

        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation button; the two string resources are the
        // accessibility texts for the open and close states.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.action_play_next, R.string.action_settings);
        mDrawerLayout.addDrawerListener(drawerToggle);
        // Makes the toolbar indicator match the drawer's current open or closed state.
        drawerToggle.syncState();

        navigationView =findViewById(R.id.main_drawer);
        // Header at index 0; the name shown comes from LoginPrefs, so it is empty when no user
        // name is stored.
        View header = navigationView.getHeaderView(0);
        TextView username=header.findViewById(R.id.drawer_username);
        username.setText(settings.getString("user_name",""));


        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Returns true so the item is treated as handled. After either action, the first menu item is
     * marked checked and the drawer is closed, whatever was tapped.
     */
    @Override
    public boolean  onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            case R.id.drawer_help: {
                // When the call permission is missing, this tap only triggers the request;
                // call_action does not run on it.
                if (isPermissionGranted()) {
                    call_action();
                }

            }
            break;
            case R.id.drawer_logout:
                // Clears every LoginPrefs entry; apply writes to disk in the background, and later
                // reads of settings see the cleared values at once.
                SharedPreferences.Editor editor=settings.edit();
                editor.clear();
                editor.apply();
                // finish removes this activity, so pressing back on the login screen does not
                // return to the dashboard.
                startActivity(new Intent(this, Login_Activity.class));
                finish();
                break;
            default:
                break;

        }
        navigationView.getMenu().getItem(0).setChecked(true);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }


    /**
     * Returns whether CALL_PHONE is held. On API 23 and above, a missing permission triggers a
     * request with code 1 and a false result; below 23 it is always true.
     */
    public  boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG","Permission is granted");
                return true;
            } else {

                Log.v("TAG","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG","Permission is granted");
            return true;
        }
    }





    /**
     * Places a direct phone call to the fixed number.
     */
    public void call_action(){
        Intent callIntent = new Intent(Intent.ACTION_CALL);

        callIntent.setData(Uri.parse("tel:"+"5550100100"));
        // Checked again here because ACTION_CALL needs CALL_PHONE; without it the method returns
        // silently instead of starting the call.
        int checkSelfPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);


    }




    /**
     * Adds even spacing around grid tiles. With includeEdge, outer edges get the full spacing;
     * without it, only the gaps between tiles do.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Column comes from the adapter position; for example, with spanCount 2, position 3 is
            // in column 1.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spacing 10 and spanCount 2: column 0 gets left 10 and right 5, and
                // column 1 gets left 5 and right 10. Both outer edges are 10, and the middle gap
                // is 5 + 5 = 10.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top space; each later row is separated by the bottom
                // space of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Same example without edges: column 0 gets left 0 and right 5, and column 1 gets
                // left 5 and right 0, so only the 10-pixel middle gap remains.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Top space starts from the second row, so the first row sits flush with the top.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Row labels and patient counts for the lab_admin dashboard; the counts stay "0" until a reply
     * is parsed.
     */
    ArrayList<String> main=new ArrayList<>();
    String count="0";
    String old_patient_count="0";

    String new_patient_count="0";

    /**
     * Requests patient counts for the stored user id and builds the three-row counts grid in the
     * callback, which runs on the main thread so it can touch the view.
     */
    void apicall() {
        // The first argument is sent as-is; the user id is read from settings again rather than
        // from the static field.
        Call<ResponseBody> call = common_data.service.critical_pataientcount("1234",settings.getString("user_id",""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                System.out.println(response.isSuccessful() + "logindd" + new Gson().toJson(response.body()));
                if (response.isSuccessful()) {

                    // Hidden before parsing, so the dialog also closes when the JSON turns out to
                    // be malformed.
                    hideDialog();
                    try {
                        // The body can be read only once; the reply must hold a response array
                        // whose first object has count, old_pat_count and new_pat_count, otherwise
                        // a JSONException skips the grid update.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        JSONArray jsonArray=jsonObject.getJSONArray("response");
                        count=jsonArray.getJSONObject(0).getString("count");
                        old_patient_count=jsonArray.getJSONObject(0).getString("old_pat_count");
                        new_patient_count=jsonArray.getJSONObject(0).getString("new_pat_count");
                        System.out.println("asdasdas"+jsonArray.getJSONObject(0).getString("count"));

                        // Cleared first so a repeated call does not append the three labels twice.
                        main.clear();
                        main.add("New Arrival patient");
                        main.add("Admitted patient");
                        main.add("Critical patient");



                        // The three labels and the three counts go to the adapter together; the
                        // adapter decides which count belongs to which row.
                        main_adapter main_adapter1=new main_adapter(main,MainActivity.this,count,old_patient_count,new_patient_count);

                    recyclerView.setAdapter(main_adapter1);




                    } catch (JSONException | IOException e) {
                        // On a parse or read error, the grid keeps its previous adapter and only
                        // the stack trace is printed.
                        e.printStackTrace();
                    }


                } else {
                    // A non-success HTTP status only closes the dialog; no grid is shown for
                    // lab_admin users in that case.
                    hideDialog();
                }


            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Network failure also only closes the dialog and logs the error.
                hideDialog();

                System.out.println("chaaaaa" + t.toString());
            }
        });


    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        // The user can dismiss the dialog with back while waiting.
        pDialog.setCancelable(true);
    }

    /**
     * The isShowing check makes repeated calls harmless, which the dashboard branches rely on.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away, since a dialog must not outlive its
        // activity's window.
        hideDialog();
        super.onDestroy();
    }
    /**
     * Converts 5 dp to pixels for the grid spacing: at density 2.0 this gives 10 px, and at 1.5 it
     * gives 7.5, rounded to 8.
     */
    public  int dpToPx() {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5, r.getDisplayMetrics()));
    }

}
