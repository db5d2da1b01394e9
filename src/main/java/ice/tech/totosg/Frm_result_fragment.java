/*
 * Shows the most recent draw result fetched from a web service and lets the user share a
 * screenshot of it. onCreateView inflates a layout (with or without an ad), wires the share
 * buttons and starts a LoadResult task, and the swipe-to-refresh gesture starts further tasks.
 * Each task shows a progress dialog, then on a worker thread runs a version check, requests the
 * result, caches it and parses it into the static TotoResult.ITEMS list. Back on the UI thread it
 * either shows an update notice or rebuilds the tables from the cached copy. The fragment, its
 * tasks and the parser share the static ITEMS list, the static sDrawNo field and the pDialog
 * field.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ice.tech.bo.TotoResult;
import ice.tech.helper.JSONParser;
import ice.tech.helper.StorageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment that owns the result screen; the inner LoadResult task reads and writes this
 * fragment's pDialog, rootView and mSwipeRefreshLayout fields, so it only works as an inner class
 * of a live instance.
 */
public class Frm_result_fragment extends Fragment {
	/**
	 * Created anew by every LoadResult.onPreExecute, so it always refers to the dialog of the most
	 * recently started load.
	 */
	private ProgressDialog pDialog = null;
	private static final String sDrawNoKey = "DrawNo";
	/**
	 * Static, so its value is shared by every instance; doInBackground sets it from the arguments
	 * before building the request hash, and onStop resets it to empty.
	 */
	private static String sDrawNo = "";
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private View rootView;
	/**
	 * Holds only the latest task; a pull-to-refresh replaces it, so onDestroy cancels just that
	 * one.
	 */
	private LoadResult oLoadResult;

	/**
	 * The draw number travels as a fragment argument under the same key that onCreateView and
	 * doInBackground read back; an empty string selects the layout without an ad.
	 */
	public static Frm_result_fragment newInstance(String psDrawNo) {
		Frm_result_fragment fragment = new Frm_result_fragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("DrawNo", psDrawNo);
		fragment.setArguments(bundle);
		return fragment;
	}
	
    /**
     * Clears the shared draw number when the screen stops, so a stale value is not reused; the
     * next load reads it again from the arguments.
     */
    @Override
    public void onStop() {
        super.onStop();
        sDrawNo="";
    }

	/**
	 * Builds the view, sets up the refresh colours and the three share buttons, then starts the
	 * first load; the task is started before the view is returned, so its post-execute step relies
	 * on rootView already being assigned here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		// An empty draw number picks frm_result; any other value picks frm_result_ad and requests
		// an ad at once.
		if ("".equals(getArguments().getSerializable(sDrawNoKey)))
			rootView = inflater.inflate(R.layout.frm_result, container,false);
		else {
			rootView = inflater.inflate(R.layout.frm_result_ad, container,false);
	        AdView adView = (AdView) rootView.findViewById(R.id.adView);        
	        // Initiate an ad request
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
		}
    	//swipe layout
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.pull_to_refresh);
     // Set the colour scheme of the progress bar.
        mSwipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);    	
    	
        //set whatsapp button icon & its event
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.whatsapp,null);
        // getDrawable on the ScaleDrawable returns the wrapped icon itself, so the icon shown is
        // the original drawable with the bounds set on the next line.
        ScaleDrawable sd = new ScaleDrawable(drawable, Gravity.NO_GRAVITY, 0.0f, 0.0f);
        // setCompoundDrawables uses the drawable's own bounds, so the icon is drawn at a tenth of
        // its intrinsic size; for example a 240 by 240 pixel icon is drawn at 24 by 24.
        drawable.setBounds(0, 0, (int)(drawable.getIntrinsicWidth()*0.1),(int)(drawable.getIntrinsicHeight()*0.1));
        
        Button btnWhatsapp = (Button) rootView.findViewById(R.id.btnWhatsapp);
        btnWhatsapp.setCompoundDrawables( sd.getDrawable(),null,null,null);    
        // Passes a package name so the share intent goes straight to that app; if it isn't
        // installed, xf_share shows the exception as a toast.
        btnWhatsapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
        		xf_share("com.whatsapp");
			}
		});
        
        //set facebook button icon & its event
        drawable = getActivity().getResources().getDrawable(R.drawable.facebook,null);
        ScaleDrawable sd1 = new ScaleDrawable(drawable, Gravity.NO_GRAVITY, 0.0f, 0.0f);
        drawable.setBounds(0, 0, (int)(drawable.getIntrinsicWidth()*0.1),(int)(drawable.getIntrinsicHeight()*0.1));
        
        Button btnShareFb = (Button) rootView.findViewById(R.id.btnShareFb);
        btnShareFb.setCompoundDrawables( sd1.getDrawable(),null,null,null);    
        btnShareFb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				xf_share("com.facebook.katana");
			}
		});
        
        // The empty package name makes xf_share send the intent without a target package, leaving
        // the choice of app to the system.
        Button btnMore=(Button)rootView.findViewById(R.id.btnMore);
        btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					xf_share("");
				}
				catch(Exception e){}
				}
		});   
        
		// Each call to onCreateView starts a fresh task, so recreating the view fetches the data
		// again.
		oLoadResult = (LoadResult) new LoadResult(getActivity()).execute();
		return rootView;
	}
	
	// The load ends with the screen: its dialog closes with it, and onPostExecute does not run
	// for a screen that is gone.
	@Override
	public void onDestroy() {
		if (oLoadResult != null)
			oLoadResult.cancel(false);
		if (pDialog != null)
			pDialog.dismiss();
		super.onDestroy();
	}
	
	/**
	 * The refresh listener is attached here, after onCreateView has assigned mSwipeRefreshLayout;
	 * attaching it before the view exists would fail.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts another LoadResult and replaces oLoadResult; the task's
                // onPostExecute is what turns the refresh indicator off.
                oLoadResult = (LoadResult) new LoadResult(getActivity()).execute();
            }
        });
	}
	
    /**
     * Takes a screenshot of the whole activity window, writes it as result.jpg and sends it with
     * ACTION_SEND; an empty sAppName lets the system pick the receiving app, otherwise the intent
     * is limited to that package. Any failure along the way (storage, file, missing app) ends in
     * the catch and is shown as a toast.
     */
    private void xf_share(String sAppName) {
    	try{
    		StorageHelper oStorageHelper=new StorageHelper();
    		File path;
    		// Uses the app's own external files directory when StorageHelper reports external
    		// storage as writable.
    		if (oStorageHelper.isExternalStorageAvailableAndWriteable())
    			path=getActivity().getExternalFilesDir(null);
    		else{
        		
				// Otherwise builds the conventional per-app path under the external storage root
				// by hand, e.g. <root>/Android/data/<package>/files.
				String packageName = getActivity().getPackageName();
				File externalPath = Environment.getExternalStorageDirectory();
				path = new File(externalPath.getAbsolutePath() + "/Android/data/" + packageName + "/files");    		
    		}
            
            
    		// The capture happens at the moment of the tap, so it shows whatever the window
    		// displays then, including any open dialog.
    		Bitmap pictureBitmap = getScreenShot(getActivity());
			// A fixed file name, so each share overwrites the previous screenshot.
			File file = new File(path,"result.jpg");
			OutputStream fOut = new FileOutputStream(file);
	        // JPEG at quality 100, the highest setting of Bitmap.compress.
	        pictureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
	        fOut.flush();
	        fOut.close();

			Uri u = Uri.fromFile(file);

    		// The text extra travels with the image; receivers that ignore EXTRA_TEXT will only
    		// get the picture.
    		Intent intent = new Intent();
    		intent.setAction(Intent.ACTION_SEND);
    		intent.putExtra(android.content.Intent.EXTRA_TEXT,"Via Singapore Toto App Free");

    		intent.setType("text/plain");  
    		
    		// setType replaces the type set just before, so the intent goes out as image/jpeg with
    		// the file as EXTRA_STREAM.
    		intent.setType("image/jpeg");
    		intent.putExtra(Intent.EXTRA_STREAM, u);

    		// With no package set the intent is resolved by the system; the request code 0 is not
    		// handled by any result callback in this class.
    		if (sAppName.equals(""))
    			startActivityForResult(intent, 0);
    		else{
    			intent.setPackage(sAppName);
        		startActivity(intent);    			
    		}
    	}
    	catch(Exception ex){
    		// Any exception text is shown to the user as a short toast rather than being rethrown.
    		Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
    	}
    }
    
    /**
     * Reads the decor view's drawing cache and copies it with createBitmap before turning the
     * cache off; without the copy the returned bitmap would depend on a cache that is released
     * when caching is disabled.
     */
    public static Bitmap getScreenShot(Activity oActivity) {
    	View screenView = oActivity.getWindow().getDecorView().getRootView(); 
    	screenView.setDrawingCacheEnabled(true); 
    	Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache()); 
    	screenView.setDrawingCacheEnabled(false); 
    	return bitmap; 
    }	
    
	/**
	 * Loads one result: onPreExecute shows the dialog, doInBackground performs the version check,
	 * the result request, caching and parsing, and onPostExecute reports errors or redraws the
	 * tables. Its String result is null for "no network" or a failed request, an error text from
	 * the server, or the raw response.
	 */
	public class LoadResult extends AsyncTask<String, String, String> {
		ViewGroup oContainer;
		LayoutInflater oInflater;
		int iTabNum;
		Activity oCurrentActivity;
		// Progress Dialog: the fragment's pDialog
		// url to get the latest result
		private String sList_Url="http://www.results-server.example/app/totosg/getsglatestresult_v3.php";
		/**
		 * Written by doInBackground and read by onPostExecute; "0" means the server marked this
		 * app version invalid, and the empty default means the normal display path is taken.
		 */
		private String sIsVerValid="";
		private String sUpdate_Msg="";

		/**
		 * Keeps the activity that started the task; the dialog, the network check and the toasts
		 * all use it.
		 */
		public LoadResult(Activity activity) {
			oCurrentActivity=activity;
		}

		/**
		 * Counts the device as online whenever an active network exists, without checking that the
		 * server is reachable.
		 */
		public boolean isNetworkAvailable(Context context) {
		      ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		      return connectivity.getActiveNetworkInfo() != null;
		}	
		
		/**
		 * The dialog cannot be dismissed by the user; onPostExecute or the fragment's onDestroy
		 * closes it.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
	        pDialog = new ProgressDialog(oCurrentActivity);
	        pDialog.setMessage("Loading... Please Wait...");
	        pDialog.setIndeterminate(false);
	        pDialog.setCancelable(false);
	        pDialog.show();
		}

		/**
		 * Returns null without network, the server's err_msg when either request reports failure,
		 * an empty string when the version is invalid, otherwise the raw JSON of the result
		 * response.
		 */
		@Override
		protected String doInBackground(String... args) {
			// Emptying the shared list first means a failed load leaves no old entries from an
			// earlier parse in it.
			TotoResult.ITEMS.clear();
			// Fallback version sent if the package's own versionName cannot be read.
			String sApp_ver="3.3";

			// The list was already cleared, so with no network onPostExecute gets null and falls
			// back to the cached result.
			if(!isNetworkAvailable(oCurrentActivity))
				return null;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
	        try {
	        	sApp_ver=oCurrentActivity.getPackageManager().getPackageInfo(oCurrentActivity.getPackageName(), 0).versionName;
	        } catch (PackageManager.NameNotFoundException e) {
	            e.printStackTrace();
	        }            	
            
	        JSONParser jsonParser = new JSONParser();
	        // params is reused for the second request, so the result request also carries
	        // AppVersion alongside hash and os.
	        params.add(new BasicNameValuePair("AppVersion", sApp_ver));
			String json = jsonParser.makeHttpRequest("http://www.results-server.example/app/totosg/check_app_ver_v3.php", "GET", params);

			try {
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject != null) {
			    	// Server-side failure of the version check stops the load, and the message
			    	// text becomes the task result.
			    	if (jsonObject.getBoolean("is_success")==false){//error occured in checking version
			    		json=jsonObject.getString("err_msg");
			    		return json;
			    	}
			    	String sResult_Value = jsonObject.getString("result_value");
			    	if (sResult_Value.equals("")==false){//not empty 
			    		JSONArray oAppVer = new JSONArray(sResult_Value);
				    	if (oAppVer != null) { 
				    		// Every element overwrites sIsVerValid and sUpdate_Msg, so the last
				    		// element in the array decides.
				    		for (int i = 0; i < oAppVer.length(); i++) { 
				    			JSONObject c = oAppVer.getJSONObject(i); 
				    			// The value is discarded, but getString throws when the key is
				    			// missing, which ends the whole check in the catch below without
				    			// setting the flags.
				    			c.getString("expiry_date"); 
				    			sIsVerValid = c.getString("is_valid"); 
				    			sUpdate_Msg = c.getString("update_msg"); 
				    		}
				    	} 
				    	// Returning an empty string skips the result request; onPostExecute sees
				    	// the "0" flag and shows sUpdate_Msg instead.
				    	if (sIsVerValid.equals("0"))//invalid app version
				    		return "";
			    	}
			    }
			} catch (JSONException e) {
				e.printStackTrace();
			}            	

			// The draw number is optional; an empty value goes into the hash as "DrawNo=" with
			// nothing after it.
			sDrawNo=(String)getArguments().getSerializable("DrawNo");//optional
	        String sHash="";
	        try{
	    		// The draw number and the current date are encoded together into one hash
	    		// parameter; if encoding throws, the request is sent with an empty hash.
	    		sHash=AES256Cipher.AES_Encode("DrawNo="+sDrawNo+"&req_date="+_functions.getDateNow());	        	
	        }
	        catch(Exception e){}
	        params.add(new BasicNameValuePair("hash", sHash));
	        params.add(new BasicNameValuePair("os", "and"));
			// getting JSON string from URL
			json = jsonParser.makeHttpRequest(sList_Url, "GET", params);

			// A response that cannot be parsed, or lacks is_success, lands in the catch and yields
			// null, which onPostExecute treats as "load from cache".
			try {
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject != null) {
			    	boolean bIsSuccess = jsonObject.getBoolean("is_success");
			    	if (bIsSuccess==false)
			    	{
			    		json=jsonObject.getString("err_msg");
			    		return json;
			    	}
			    	String sResult_Value = jsonObject.getString("result_value");
			    	// Only a non-empty result is stored, so an empty result_value keeps whatever
			    	// was cached before.
			    	if (sResult_Value.equals("")==false) {
				    	//save result to local storage
				        _functions oFunc = new _functions();
						// The whole response string is cached, not only result_value, because
						// xfLoadData later parses it again as a full response object.
						oFunc.storesResult(getActivity(), json);
			    	}
			    }
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}            	

			// Parses the fresh response into ITEMS on the worker thread; the display step parses
			// the cached copy again.
			xfLoadData(json);
			// An empty response is reported the same way as a failed one.
			if (json.equals(""))//assign result value to null
				json=null;
			return json;
		}

	    /**loading data to array list
	     * @param json
	     */
	    private void xfLoadData(String json){
	    	// The parse proceeds section by section and any exception stops it in the catch, so
	    	// sections already parsed stay in place and later ones are left unset on the first
	    	// item.
	    	String sResult_Value;
	        try {
	    		JSONObject jsonObject = new JSONObject(json);
	    		sResult_Value = jsonObject.getString("result_value");
	    		//separate drawdate/winning, jackpot, prize group, grp1-2, join by --Totosg--
				String[] arrJson = sResult_Value.split("--Totosg--",-1);//keep empty strings in split
				
				// Segment 0 holds the draws, segment 1 the jackpot, segment 2 the prize shares and
				// segment 3 the winning locations; split with limit -1 keeps trailing empty
				// segments, so "a--Totosg--b--Totosg----Totosg--" still yields four entries, the
				// last two empty.
				JSONArray oJSONArray = new JSONArray(arrJson[0]);
				for (int i = 0; i < oJSONArray.length(); i++) 
		        { 
		            JSONObject oResult = oJSONArray.getJSONObject(i); 
					String DrawNo = oResult.getString("DrawNo"); 
					String DrawDate = oResult.getString("DrawDate");
		            // Two-digit zero padding, so 7 becomes "07" and 23 stays "23".
		            String No1=String.format("%02d", oResult.getInt("No1"));
		            String No2=String.format("%02d", oResult.getInt("No2"));
		            String No3=String.format("%02d", oResult.getInt("No3"));
		            String No4=String.format("%02d", oResult.getInt("No4"));
		            String No5=String.format("%02d", oResult.getInt("No5"));
		            String No6=String.format("%02d", oResult.getInt("No6"));
		            String No7=String.format("%02d", oResult.getInt("No7"));
					// assing values 
		            TotoResult.ITEMS.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, ""));
		        }

				//load json jackpot
				oJSONArray = new JSONArray(arrJson[1]);
				for (int i = 0; i < oJSONArray.length(); i++) 
		        { 
		            JSONObject oResult = oJSONArray.getJSONObject(i); 
		            String draw_no = oResult.getString("draw_no");
		            String jackpot = oResult.getString("jackpot"); 
		            String draw_date = oResult.getString("draw_date"); 
					// assing values 
		            if (TotoResult.ITEMS.size()>0){
			            // All jackpot data goes onto the first draw in the list; with several
			            // jackpot entries each overwrites the previous one, so the last entry is
			            // kept.
			            TotoResult.ITEMS.get(0).JackpotDrawNo=draw_no;
			            TotoResult.ITEMS.get(0).JackpotDrawDate=draw_date;		            	
		                TotoResult.ITEMS.get(0).JackpotAmt = jackpot;
		            }
		        }
	    		
		        //load json win share
				oJSONArray = new JSONArray(arrJson[2]);
				// The header row is added at i == 0 inside the loop, so an empty array yields an
				// empty list; the display uses that empty list to show "No Data Found".
				List<TotoResult.WinShare> oWinShare = new ArrayList<TotoResult.WinShare>();
				for (int i = 0; i < oJSONArray.length(); i++) 
		        { 
					// The "Prize Group" text of this row is how the display recognises the header
					// and draws it bold on gray.
					if (i==0)//header
						oWinShare.add((new TotoResult()).new WinShare("Prize Group","Share Amount","No. of Winning Shares"));
		            JSONObject oResult = oJSONArray.getJSONObject(i); 
		            String group_type = oResult.getString("group_type");
		            String win_amt = oResult.getString("win_amt");
		            String win_num = oResult.getString("win_num");
					// assing values 
					oWinShare.add((new TotoResult()).new WinShare(group_type, win_amt, win_num));
		        }
		        // Attached only when a draw was parsed; without a draw the share list is dropped.
		        if (TotoResult.ITEMS.size()>0)
		        	TotoResult.ITEMS.get(0).oWinShare = oWinShare;

		        //load json location
				oJSONArray = new JSONArray(arrJson[3]);
				// These counters and the flag decide where the "Group 2" header and the "Prize was
				// not won" rows are inserted; the logic relies on Group 1 rows preceding Group 2
				// rows.
				int iCountGrp1=0;
				int iCountGrp2=0;
				boolean bIsGroup2=false;
				List<TotoResult.WinLoc> oWinLoc = new ArrayList<TotoResult.WinLoc>();
				for (int i = 0; i < oJSONArray.length(); i++) 
		        { 
					if (i==0)//header
						oWinLoc.add((new TotoResult()).new WinLoc("0","Group 1","Location"));
		            JSONObject oResult = oJSONArray.getJSONObject(i); 
		            // Counting happens before the checks below, so on the first Group 2 row
		            // iCountGrp2 is already 1.
		            if (oResult.getString("group_type").equals("Group 1")) iCountGrp1++;
		            if (oResult.getString("group_type").equals("Group 2")) iCountGrp2++;
		            // Example: rows [Group 2, Group 2] give Group 1 header, "Prize was not won",
		            // Group 2 header, then both Group 2 rows; the flag ensures this happens once.
		            if (oResult.getString("group_type").equals("Group 2") && iCountGrp1==0 && iCountGrp2==1 && bIsGroup2==false)//only group 2, no group 1
						oWinLoc.add((new TotoResult()).new WinLoc("0","Group 1","Prize was not won"));	            
		            // Inserts the Group 2 header before the first Group 2 row; e.g. rows [Group 1,
		            // Group 2] give Group 1 header, the Group 1 row, Group 2 header, the Group 2
		            // row.
		            if (oResult.getString("group_type").equals("Group 2") && bIsGroup2==false && iCountGrp2>0)
		            {//add group 2 header
						oWinLoc.add((new TotoResult()).new WinLoc("0","Group 2","Location"));
						bIsGroup2=true;
		            }
		            String group_no = oResult.getString("group_no");
		            String group_type = oResult.getString("group_type");
		            String location = oResult.getString("location");
					// assing values 
					oWinLoc.add((new TotoResult()).new WinLoc(group_no, group_type, location));
		        }
				//no group 1 or group 2 location listed
				if (iCountGrp1==0 && iCountGrp2==0 && oWinShare.size()>0){
					// With no location rows at all but a share table present, both groups get a
					// header and a "Prize was not won" line.
					oWinLoc.add((new TotoResult()).new WinLoc("0","Group 1","Location"));
					oWinLoc.add((new TotoResult()).new WinLoc("0","Group 1","Prize was not won"));	            					
				}
				//add header & "not won" row for group 2
				if (iCountGrp2==0 && oWinShare.size()>0){
					// E.g. rows [Group 1] give Group 1 header, the Group 1 row, then this Group 2
					// header and its "Prize was not won" line.
					oWinLoc.add((new TotoResult()).new WinLoc("0","Group 2","Location"));
					oWinLoc.add((new TotoResult()).new WinLoc("0","Group 2","Prize was not won"));
				}
				// The locations hang off the first draw, the same item that holds the numbers and
				// date.
				if (TotoResult.ITEMS.size()>0)//use value initialized with date & winning number
		        TotoResult.ITEMS.get(0).oWinLoc = oWinLoc;
		        
	        } catch (Exception e) {				
	        	// Parse errors are only logged; the display then shows whatever the list holds.
	        	e.printStackTrace();
	        }
	    }

		/**
		 * Always closes the progress dialog first, then picks one path: update notice, "No Data
		 * Found" exit, or redraw from the cache, with a connection warning first when the fetch
		 * returned null.
		 */
		@Override
        protected void onPostExecute(final String json) {
			if (pDialog.isShowing())
				pDialog.dismiss();
			// The flag set during the version check takes priority over whatever json holds.
			if(sIsVerValid.equals("0")){//invalid app version
				
				SpannableString s = new SpannableString(sUpdate_Msg);
				Linkify.addLinks(s, Linkify.ALL); 
					
					// Links in the update message are made clickable by setting LinkMovementMethod
					// on the dialog's message view after show(), since that view only exists once
					// the dialog is shown.
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(oCurrentActivity);
					alertDialogBuilder.setTitle("Notification");
					alertDialogBuilder
						.setMessage(s)
						.setCancelable(false)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
							}
						});
					// The refresh indicator stops here because this path never reaches the redraw
					// below.
					mSwipeRefreshLayout.setRefreshing(false);
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
					// show it
					alertDialog.show();
					((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
			}
			else{				
				// The server's error text is matched by substring; this case closes the whole
				// activity rather than showing an empty screen.
				if (json!=null && json.contains("No Data Found")){
					Toast toast = Toast.makeText(oCurrentActivity, "No Data Found.", Toast.LENGTH_LONG);
					toast.show();
					oCurrentActivity.finish();
					mSwipeRefreshLayout.setRefreshing(false);
					return;
				}
				else if (json==null)//load from cache instead
				{
					// A null result still falls through to the redraw, so the last cached result
					// is shown along with this warning.
					mSwipeRefreshLayout.setRefreshing(false);
					String sMsg ="Can't load data. Please check your internet connection or pull down to reload.";					
	    			Toast toast = Toast.makeText(oCurrentActivity, sMsg, Toast.LENGTH_LONG);
	    			toast.show();
				}
				// Without a cached result there is nothing to draw, so the method returns here.
				if (new _functions().getResult(oCurrentActivity).equals(""))//nothing cached to show
					return;
			
			//display the data
			oCurrentActivity.runOnUiThread(new Runnable() {//call UI thread
				// Everything below reads the cached response, not json, so the screen shows the
				// last stored result even when the fresh request failed.
				@Override
				public void run() { //refresh here
			        _functions oFunc = new _functions();
					// Parses the cached string into ITEMS again; every later line reads
					// ITEMS.get(0), so this step must come before the table building.
					xfLoadData(oFunc.getResult(getActivity()));
			        

                	//draw info - drawno & date
                    TableLayout stk = (TableLayout) rootView.findViewById(R.id.tblDrawInfo);
                    // Each table is emptied before rebuilding, so repeated refreshes don't stack
                    // rows.
                    stk.removeAllViewsInLayout();
                    TableRow tbrow;
                    // j hands out increasing view ids across all the tables built in this pass.
                    int j=0;
                    int iTopBottom=15;
                    int iLeftRight=10;
                    // Six columns match the six winning numbers, so header rows span six to
                    // stretch across them.
                    int iTotalCol=6;
                    
                    tbrow = new TableRow(getActivity());  
                    // Title rows share this background colour; the gray #CCCCCC marks the inner
                    // header rows further down.
                    tbrow.setBackgroundColor(Color.parseColor("#A90032"));
                    TextView otextView = new TextView(getActivity());
                    otextView.setId(j);  j++;
                    otextView.setGravity(Gravity.CENTER);
                    otextView.setTypeface(null,Typeface.BOLD);
                    otextView.setText("Draw No & Draw Date");  
                    otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                    otextView.setTextColor(getResources().getColor(android.R.color.white));  
                    otextView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    TableRow.LayoutParams params = new TableRow.LayoutParams(); 
                    params.span = iTotalCol; 
                    tbrow.addView(otextView, params);
                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
                    
                	tbrow = new TableRow(getActivity());
                    TextView txtView = new TextView(getActivity());
                    txtView.setId(j);  j++;
                    txtView.setGravity(Gravity.LEFT);
                    txtView.setTypeface(null,Typeface.NORMAL);
                    txtView.setText("Draw No");
                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                    txtView.setTextColor(getResources().getColor(android.R.color.black));  
                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    tbrow.addView(txtView);
                                   
                    txtView = new TextView(getActivity());
                    txtView.setId(j);  j++;
                    txtView.setGravity(Gravity.LEFT);
                    txtView.setTypeface(null,Typeface.NORMAL);
                    txtView.setText(": " + TotoResult.ITEMS.get(0).DrawNo);
                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                    txtView.setTextColor(getResources().getColor(android.R.color.black));  
                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    tbrow.addView(txtView);
                    
                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

                    //draw date
                	tbrow = new TableRow(getActivity());
                    txtView = new TextView(getActivity());
                    txtView.setId(j);  j++;
                    txtView.setGravity(Gravity.LEFT);
                    txtView.setTypeface(null,Typeface.NORMAL);
                    txtView.setText("Draw Date");
                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                    txtView.setTextColor(getResources().getColor(android.R.color.black));  
                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    tbrow.addView(txtView);
                    
                    txtView = new TextView(getActivity());
                    txtView.setId(j);  j++;
                    txtView.setGravity(Gravity.LEFT);
                    txtView.setTypeface(null,Typeface.NORMAL);
                    txtView.setText(": " + TotoResult.ITEMS.get(0).DrawDate);
                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                    txtView.setTextColor(getResources().getColor(android.R.color.black));  
                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    tbrow.addView(txtView);
                    
                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
                    
                    //winning numbers
                    stk = (TableLayout) rootView.findViewById(R.id.tblWinNum);
                    stk.removeAllViewsInLayout();
                    
                    tbrow = new TableRow(getActivity());  
                    tbrow.setBackgroundColor(Color.parseColor("#A90032"));
                    otextView = new TextView(getActivity());
                    otextView.setId(j);  j++;
                    otextView.setGravity(Gravity.CENTER);
                    otextView.setTypeface(null,Typeface.BOLD);
	                otextView.setText("Winning Numbers");
	                otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	                otextView.setTextColor(getResources().getColor(android.R.color.white));    
	                otextView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    params = new TableRow.LayoutParams(); 
                    params.span = iTotalCol; 
                    tbrow.addView(otextView, params);
                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

                    tbrow = new TableRow(getActivity());
                    // Only numbers 1 to 6 go in this row; number 7 is shown separately as the
                    // additional number.
                    String[] arrNo=new String[]{TotoResult.ITEMS.get(0).No1, TotoResult.ITEMS.get(0).No2, TotoResult.ITEMS.get(0).No3, TotoResult.ITEMS.get(0).No4, TotoResult.ITEMS.get(0).No5, TotoResult.ITEMS.get(0).No6};
                    for(String sNum : arrNo){
	                    txtView = new TextView(getActivity());
	                    txtView.setId(j);  j++;
	                    txtView.setGravity(Gravity.CENTER);
	                    txtView.setTypeface(null,Typeface.NORMAL);
	                    txtView.setText(sNum);
	                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	                    txtView.setTextColor(getResources().getColor(android.R.color.black));  
	                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
	                    tbrow.addView(txtView);
                    }
                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
                    
                    //additional number
                    tbrow = new TableRow(getActivity());  
                    tbrow.setBackgroundColor(Color.parseColor("#A90032"));
                    otextView = new TextView(getActivity());
                    otextView.setId(j);  j++;
                    otextView.setGravity(Gravity.CENTER);
                    otextView.setTypeface(null,Typeface.BOLD);
	                otextView.setText("Additional Number");
	                otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	                otextView.setTextColor(getResources().getColor(android.R.color.white));    
	                otextView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    params = new TableRow.LayoutParams(); 
                    params.span = iTotalCol; 
                    tbrow.addView(otextView, params);
                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
                    
                    tbrow = new TableRow(getActivity());

                    txtView = new TextView(getActivity());
                    txtView.setId(j);  j++;
                    txtView.setGravity(Gravity.CENTER);
                    txtView.setText(TotoResult.ITEMS.get(0).No7);
                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                    txtView.setTextColor(getResources().getColor(android.R.color.black));  
                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    // The single additional number spans all six columns so it sits centred under
                    // the winning numbers.
                    params = new TableRow.LayoutParams(); 
                    params.span = iTotalCol; 
                    tbrow.addView(txtView, params);

                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
                    
                    //winning share details/prize group
                    stk = (TableLayout) rootView.findViewById(R.id.tblWinShare);
                    stk.removeAllViewsInLayout();
                    
                    tbrow = new TableRow(getActivity());  
                    tbrow.setBackgroundColor(Color.parseColor("#A90032"));                 
                    
                    otextView = new TextView(getActivity());
                    otextView.setId(j);  j++;
                    otextView.setGravity(Gravity.CENTER);
                    otextView.setTypeface(null,Typeface.BOLD);
                    otextView.setText("Winning Shares");  
                    otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                    otextView.setTextColor(getResources().getColor(android.R.color.white));  
                    otextView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    params = new TableRow.LayoutParams(); 
                    // The share table has three columns (group, amount, number of shares), so its
                    // title spans three.
                    params.span = 3; 
                    tbrow.addView(otextView, params);
                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

                    //no data found
                    if (TotoResult.ITEMS.get(0).oWinShare.size()==0){
                    	// An empty share list means no header was added in xfLoadData, so this
                    	// placeholder row stands in for the table.
                    	tbrow = new TableRow(getActivity());
	                    txtView = new TextView(getActivity());
	                    txtView.setId(j);  j++;
                        txtView.setGravity(Gravity.LEFT);
	                    txtView.setTypeface(null,Typeface.NORMAL);
	                    txtView.setText("No Data Found");  
	                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	                    txtView.setTextColor(getResources().getColor(android.R.color.black));  
	                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
	                    params = new TableRow.LayoutParams(); 
	                    params.span = 3; 
	                    tbrow.addView(txtView, params);
	                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
                    }
                    
                    // The header row inserted by xfLoadData is drawn through the same loop and
                    // told apart by its "Prize Group" text.
                    for(TotoResult.WinShare oWinShare : TotoResult.ITEMS.get(0).oWinShare){
	                    tbrow = new TableRow(getActivity());
	
	                    txtView = new TextView(getActivity());
	                    txtView.setId(j);  j++;
	                    if (oWinShare.group_type.equals("Prize Group"))
	                    	txtView.setGravity(Gravity.CENTER);
	                    else
	                        txtView.setGravity(Gravity.LEFT);
	                    if (oWinShare.group_type.equals("Prize Group"))
	                    	txtView.setTypeface(null,Typeface.BOLD);
	                    else
	                    	txtView.setTypeface(null,Typeface.NORMAL);
	                    txtView.setText(oWinShare.group_type);
	                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	                    txtView.setTextColor(getResources().getColor(android.R.color.black));  
	                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
	                    tbrow.addView(txtView);
	
	                    txtView = new TextView(getActivity());
	                    txtView.setId(j);  j++;
                        txtView.setGravity(Gravity.CENTER);
                        if (oWinShare.group_type.equals("Prize Group"))
	                    	txtView.setTypeface(null,Typeface.BOLD);
	                    else
	                    	txtView.setTypeface(null,Typeface.NORMAL);
	                    txtView.setText(oWinShare.win_amt);
	                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	                    txtView.setTextColor(getResources().getColor(android.R.color.black));    
	                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
	                    tbrow.addView(txtView);                    
	                    
	                    txtView = new TextView(getActivity());
	                    txtView.setId(j);  j++;
	                    txtView.setGravity(Gravity.CENTER);
	                    if (oWinShare.group_type.equals("Prize Group"))
	                    	txtView.setTypeface(null,Typeface.BOLD);
	                    else
	                    	txtView.setTypeface(null,Typeface.NORMAL);
	                    txtView.setText(oWinShare.win_num);
	                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	                    txtView.setTextColor(getResources().getColor(android.R.color.black));    
	                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
	                    // The gray background marks only the inserted header row.
	                    if (oWinShare.group_type.equals("Prize Group"))
	                    	tbrow.setBackgroundColor(Color.parseColor("#CCCCCC"));//gray
	                    tbrow.addView(txtView);
	                    
	                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
                    }                    

                    //winning location
                    stk = (TableLayout) rootView.findViewById(R.id.tblWinLoc);
                    stk.removeAllViewsInLayout();
                    
                    tbrow = new TableRow(getActivity());
                    tbrow.setBackgroundColor(Color.parseColor("#A90032"));  
                    
                    txtView = new TextView(getActivity());
                    txtView.setId(j);  j++;
                    txtView.setGravity(Gravity.CENTER);
                    txtView.setTypeface(null,Typeface.BOLD);
                    // The title row has a single cell, matching the one-column location rows
                    // below.
                    txtView.setText("Sold At");
                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                    txtView.setTextColor(getResources().getColor(android.R.color.white));
                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    tbrow.addView(txtView);
                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

                    // The share list is checked here, not the location list; without shares
                    // xfLoadData adds no "not won" rows, so this placeholder fills the table.
                    if (TotoResult.ITEMS.get(0).oWinShare.size()==0){
                    	tbrow = new TableRow(getActivity());
	                    txtView = new TextView(getActivity());
	                    txtView.setId(j);  j++;
                        txtView.setGravity(Gravity.LEFT);
	                    txtView.setTypeface(null,Typeface.NORMAL);
	                    txtView.setText("No Data Found");  
	                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	                    txtView.setTextColor(getResources().getColor(android.R.color.black));  
	                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
	                    tbrow.addView(txtView);
	                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
                    }
                    
                    // Rows whose location equals "Location" are the group headers inserted by
                    // xfLoadData; for them the group name is shown, bold and centred on gray.
                    for(TotoResult.WinLoc oWinLoc : TotoResult.ITEMS.get(0).oWinLoc){
                        tbrow = new TableRow(getActivity());
	                    txtView = new TextView(getActivity());
	                    txtView.setId(j);  j++;
	                    if (oWinLoc.location.equals("Location"))
	                    	txtView.setGravity(Gravity.CENTER);
	                    else
	                        txtView.setGravity(Gravity.LEFT);
	                    if (oWinLoc.location.equals("Location"))
	                    	txtView.setTypeface(null,Typeface.BOLD);
	                    else
	                    	txtView.setTypeface(null,Typeface.NORMAL);
	                    if (oWinLoc.location.equals("Location"))
	                    	txtView.setText(oWinLoc.group_type);//group 1/2
                        else
	                    	txtView.setText(oWinLoc.location);
	                    // Location rows use their own font size, separate from the other tables.
	                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_winloc_font_size));
	                    txtView.setTextColor(getResources().getColor(android.R.color.black));
	                    txtView.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
	                    if (oWinLoc.location.equals("Location"))
	                    	tbrow.setBackgroundColor(Color.parseColor("#CCCCCC"));
	                    tbrow.addView(txtView);
	                    stk.addView(tbrow,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
                    }
                    
                    //next jackpot header, amount & draw date
                    TextView txtJpHdr = (TextView) rootView.findViewById(R.id.txtJpHdr);
                    txtJpHdr.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                    txtJpHdr.setTypeface(null,Typeface.BOLD);
                    txtJpHdr.setGravity(Gravity.CENTER);
                    txtJpHdr.setBackgroundColor(Color.parseColor("#FE0252"));
                    txtJpHdr.setTextColor(getResources().getColor(android.R.color.white));
                    txtJpHdr.setPadding(iLeftRight, iTopBottom,iLeftRight,iTopBottom);
                    txtJpHdr.setText("NEXT JACKPOT");
                    
                    TextView txtJpAmt = (TextView) rootView.findViewById(R.id.txtJpAmt);
                    txtJpAmt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.jackpot_font_size));
                    txtJpAmt.setTypeface(null,Typeface.BOLD);
                    txtJpAmt.setGravity(Gravity.CENTER);
                    txtJpAmt.setTextColor(Color.parseColor("#9E3544"));
                    // Jackpot amount and draw date come from the first item, set while parsing the
                    // jackpot segment.
                    txtJpAmt.setText(TotoResult.ITEMS.get(0).JackpotAmt);

                    TextView txtJpDrawDate = (TextView) rootView.findViewById(R.id.txtJpDrawDate);
                    txtJpDrawDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                    txtJpDrawDate.setGravity(Gravity.CENTER);
                    txtJpDrawDate.setText(TotoResult.ITEMS.get(0).JackpotDrawDate);
                    
                    //load ad
            		AdView adView = (AdView) rootView.findViewById(R.id.adView);
            		// frm_result has no adView, so this is null for the no-draw-number layout and
            		// the ad is loaded only in frm_result_ad.
            		if(adView!=null){
            			AdRequest adRequest = new AdRequest.Builder().build();
            			adView.loadAd(adRequest);
            		}
                    
                  	//stop the refresh indicator
            		mSwipeRefreshLayout.setRefreshing(false);

				}
			});			
			}
		}
	}	    
}
