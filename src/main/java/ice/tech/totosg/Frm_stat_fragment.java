/*
 * Shows Toto number statistics over a chosen span of months as a list. The list has one row of
 * hottest numbers, one row of coldest numbers, then each draw, with a header row wherever the
 * month changes. Five buttons start a LoadResult task with the span "1", "3", "6", "9" or "12".
 * The task shows a progress dialog, fetches JSON over HTTP in the background, fills new lists in
 * the fragment's fields and binds them to a new Adpater_stat when done. Tapping a draw row opens
 * Frm_result_activity for that draw number. The task writes the fragment's lists, header label and
 * progress dialog directly.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ice.tech.bo.TotoHotNum;
import ice.tech.bo.TotoResult;
import ice.tech.helper.JSONParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Frm_stat_fragment extends ListFragment {
	
	private View rootView;
    private static String sDrawNo = "";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Adpater_stat adapter;
    /**
     * oStatResults is the list's row data: the hot row, the cold row, then draw and header rows.
     * Rows 0 and 1 hold the hot and cold lists. LoadResult replaces all three lists on each load.
     */
    private List<TotoHotNum> oTotoHotNums = new ArrayList<TotoHotNum>();
    private List<TotoHotNum> oTotoColdNums = new ArrayList<TotoHotNum>();
    private List<TotoResult> oStatResults = new ArrayList<TotoResult>();
    /**
     * Month label of the last draw row added, so the next draw gets a header row only when its
     * month differs.
     */
    private String sHeaderGroup = "";
    /**
     * Created by each load's onPreExecute; dismissed by onPostExecute or by onDestroy.
     */
    private ProgressDialog pDialog = null;
    
    /**
     * Returns a fresh fragment; the draw number goes into the static field, not into fragment
     * arguments.
     */
    public static Frm_stat_fragment newInstance(String psDrawNo) {
    	Frm_stat_fragment fragment = new Frm_stat_fragment();
    	sDrawNo = psDrawNo;
        return fragment;
    }
    
    //Needed Empty Constructor
    public Frm_stat_fragment() {
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Inflate the layout containing a title and body text.
        rootView = inflater.inflate(R.layout.frm_stat, container, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.pull_to_refresh);
        // setColorScheme sets the colours the refresh indicator cycles through.
        mSwipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, 
            android.R.color.holo_green_light, 
            android.R.color.holo_orange_light, 
            android.R.color.holo_red_light);
        
        return rootView;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // A pull refresh reloads the one-month span.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
        		new LoadResult(getActivity(), "1").execute();				
            }
        });
        // Disabled, so the pull gesture starts no refresh; loads come from the buttons, and each
        // load only clears the indicator when it finishes.
        mSwipeRefreshLayout.setEnabled(false);

        // Each button sends its month count as the "month" value of the request, with a new task
        // per click since an AsyncTask can execute only once.
        Button btn1 = (Button) rootView.findViewById(R.id.btn1);
		btn1.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new LoadResult(getActivity(), "1").execute();	
			}
		});
		
		Button btn3 = (Button) rootView.findViewById(R.id.btn3);
		btn3.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new LoadResult(getActivity(), "3").execute();	
			}
		});
		
		Button btn6 = (Button) rootView.findViewById(R.id.btn6);
		btn6.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new LoadResult(getActivity(), "6").execute();	
			}
		});
		
		Button btn9 = (Button) rootView.findViewById(R.id.btn9);
		btn9.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new LoadResult(getActivity(), "9").execute();
			}
		});
		
		Button btn12 = (Button) rootView.findViewById(R.id.btn12);
		btn12.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new LoadResult(getActivity(), "12").execute();
			}
		});
    }
 
    // The loading dialog closes with the screen, not with a load that ends after it.
    @Override
    public void onDestroy() {
    	if (pDialog != null)
    		pDialog.dismiss();
    	super.onDestroy();
    }
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
    	// Rows 0 and 1 are the hot and cold numbers, not draws.
    	if (position < 2)
    		return;
    	// The list rows are oStatResults itself, so position indexes it directly; a header row
    	// carries the same draw number as the draw row after it, so tapping either opens that
    	// draw.
    	Intent myIntent = new Intent(getActivity(), Frm_result_activity.class);
		myIntent.putExtra("ARM_DRAW_NUM", oStatResults.get(position).DrawNo);
		startActivity(myIntent);
    }
    
    /**
     * Fetches the statistics for sMth months into new lists of the outer fragment, which
     * onPostExecute binds to a new adapter, so one load at a time.
     */
    public class LoadResult extends AsyncTask<String, String, String> {
		/**
		 * Supplied by the caller; used for the dialog, the connectivity check, the toast and the
		 * adapter.
		 */
		Activity oCurrentActivity;
		ViewGroup oContainer;
	    LayoutInflater oInflater;
		private String sList_Url = "http://www.toto-data.example/app/totosg/get_stat_byfilter_v3.php";
		private String sIsVerValid = "";
	    private String sUpdate_Msg = "";
	    /**
	     * Month count sent to the server, one of the strings the buttons and the refresh listener
	     * pass.
	     */
	    private String sMth = "";
	    int iTabNum;
	    
	    public LoadResult(Activity activity, String Mth) {
	    	oCurrentActivity = activity;
	    	sMth = Mth;
	    }
	    
	    public boolean isNetworkAvailable(Context context) {
	        ConnectivityManager cm = (ConnectivityManager)
	                context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        // With no active network this is false, which doInBackground turns into a null result
	        // and so into the connection toast.
	        return cm.getActiveNetworkInfo() != null;
	    }
	    
	    /**
		 * Before starting background thread
		 * Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Stored in the fragment field so onDestroy can close it as well.
			pDialog = new ProgressDialog(oCurrentActivity); //creating new progress dialog
			pDialog.setMessage("Loading... Please Wait..."); //this message will be shown while data loading.
			pDialog.setIndeterminate(false);
			// Not cancelable, so the user cannot dismiss it before the load ends.
			pDialog.setCancelable(false);
			pDialog.show();
		}
		
		/**
		 * Loading statistics in background thread
		 * */
		@Override
		protected String doInBackground(String... args) {
			// New lists, so the ones the list view shows are not changed off the UI thread.
			oTotoHotNums = new ArrayList<TotoHotNum>();
			oTotoColdNums = new ArrayList<TotoHotNum>();
			oStatResults = new ArrayList<TotoResult>();
			sHeaderGroup = "";
			
			String file_url;
			
			if (!isNetworkAvailable(oCurrentActivity)) {
				file_url = null;
			}
			else {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				
				JSONParser jsonParser = new JSONParser();
				
				String sHash = "";
				
				try {
					// The request is one encoded query string, e.g. "month=3&req_date=" plus the
					// date from _functions.getDateNow(); if encoding throws, the hash is sent
					// empty.
					sHash = AES256Cipher.AES_Encode("month=" + sMth + "&req_date=" + _functions.getDateNow());
				} catch (Exception e) {
				}
				
				params.add(new BasicNameValuePair("hash", sHash));
				params.add(new BasicNameValuePair("os", "and"));
				
				// GET with the hash and "os" set to "and"; the raw response becomes the default
				// result, so any non-null text counts as loaded in onPostExecute.
				String json = jsonParser.makeHttpRequest(sList_Url, "GET", params);
				file_url = json;
				
				try {
		            JSONObject jsonObject = new JSONObject(json);
		            if (jsonObject != null) {
		            	
		            	boolean bSuccess = jsonObject.getBoolean("is_success");
		            	
		            	if (!bSuccess) {
		            		// onPostExecute only tests this for null, so it binds the still-empty
		            		// lists without showing err_msg.
		            		file_url = jsonObject.getString("err_msg");
		            		return file_url;
		            	}
		            	else {
		            		
							String sResult_Value = jsonObject.getString("result_value");
							if (!sResult_Value.equals("")) {

								// result_value holds three JSON parts joined by "--Totosg--": hot
								// numbers, cold numbers and draws; the -1 limit keeps empty
								// trailing parts. Fewer than three parts throws and ends the load
								// with null.
								String[] arrJson = sResult_Value.split( "--Totosg--", -1 );
								
								JSONArray oJSONArray = new JSONArray(arrJson[0]);
								
								for ( int i = 0; i < oJSONArray.length(); i++ ) {

									TotoHotNum oTotoHotNum = new TotoHotNum();
									
									JSONObject oResult = oJSONArray.getJSONObject(i);
									
			                		// Each hot entry has Toto_Num, shown as two digits (7 becomes
			                		// "07"), and its count.
			                		oTotoHotNum.Num = String.format("%02d", oResult.getInt("Toto_Num"));
			                		oTotoHotNum.Num_Count = oResult.getString("Toto_Num_Count");
			                		
			                		oTotoHotNums.add(oTotoHotNum);
			                	}
								
								// Row 0 of the list: a result that holds only the hot numbers.
								TotoResult oTotoResult = new TotoResult();
								oTotoResult.oHottestNum = oTotoHotNums;
								oStatResults.add(oTotoResult);
								
								// A cold part containing "null" leaves the cold list empty;
								// otherwise it is an array of plain number strings, each given a
								// count of "0".
								if (!arrJson[1].contains("null")){
									
				            		oJSONArray = new JSONArray(arrJson[1]);

									for ( int i = 0; i < oJSONArray.length(); i++ ) {

										TotoHotNum oTotoHotNum = new TotoHotNum();
										
										oTotoHotNum.Num = oJSONArray.getString(i);
										oTotoHotNum.Num_Count = "0";
				                		
				                		oTotoColdNums.add(oTotoHotNum);
				                	}
				            	}
								
								// Row 1: the cold numbers, added even when empty, so draw rows
								// always start at position 2.
								TotoResult oTotoResult1 = new TotoResult();
								oTotoResult1.oColdestNum = oTotoColdNums;
								oStatResults.add(oTotoResult1);
								
								oJSONArray = new JSONArray(arrJson[2]);
								for ( int i = 0; i < oJSONArray.length(); i++ ) {
									JSONObject oResult = oJSONArray.getJSONObject(i);
									
			                		String DrawNo = oResult.getString("DrawNo");
			                		String DrawDate = oResult.getString("DrawDate");
			                		
			                		String No1 = String.format("%02d", oResult.getInt("No1"));
			                		String No2 = String.format("%02d", oResult.getInt("No2"));
			                		String No3 = String.format("%02d", oResult.getInt("No3"));
			                		String No4 = String.format("%02d", oResult.getInt("No4"));
			                		String No5 = String.format("%02d", oResult.getInt("No5"));
			                		String No6 = String.format("%02d", oResult.getInt("No6"));
			                		String No7 = String.format("%02d", oResult.getInt("No7"));
			                		
			                		// Draw dates arrive as dd-MM-yy; e.g. "05-03-15" gives the
			                		// label "MAR 2015" (short month name in the default locale,
			                		// upper-cased, plus the four-digit year). A date that does not
			                		// parse throws, and the load returns null.
			                		Date dDrawDate=new SimpleDateFormat("dd-MM-yy").parse(DrawDate);
			                		Calendar cDrawDate = new GregorianCalendar();
			                		cDrawDate.setTime(dDrawDate);
			                		
			                		String sNewHeaderGroup = new SimpleDateFormat("MMM").format(dDrawDate).toUpperCase() + " " + Integer.toString(cDrawDate.get(Calendar.YEAR));
			                				                		
			                		if (!sHeaderGroup.equals(sNewHeaderGroup)) {
			                			// sHeaderGroup is reset at the start of each load, so a
			                			// reload starting in the same month gets its header row.
			                			sHeaderGroup = sNewHeaderGroup;
			                			// A new month adds two rows for the same draw, one
			                			// carrying the label and one plain. Draws dated 05-03-15,
			                			// 02-03-15 and 26-02-15 give: MAR 2015 header, draw, draw,
			                			// FEB 2015 header, draw.
			                			oStatResults.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, sHeaderGroup));
				                		oStatResults.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, ""));
			                		}
			                		else {
			                			oStatResults.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, ""));
			                		}
			                	}
							}
		            	}
		            }
		        } catch (Exception e) {
		            // A parse error, a missing key or a null response ends here; the lists keep
		            // the rows added before the error.
		            e.printStackTrace();
		            return null;
		        }

		        if (file_url.equals("")){
		        	file_url = null;
		        }
			}
			
	        return file_url;
		}
	 
		/**
		 * After completing background task
		 * Display the data in UI
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
 
			// pDialog is the fragment field, so this closes the dialog the latest onPreExecute
			// created.
			if(pDialog.isShowing()) {
				pDialog.dismiss();
			}
			
			if (sIsVerValid.equals("0")) {
				SpannableString s = new SpannableString(sUpdate_Msg);
				Linkify.addLinks(s, Linkify.ALL);
				
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(oCurrentActivity);
				alertDialogBuilder.setTitle("New Update Available");
				alertDialogBuilder.setMessage(s).setCancelable(false).setPositiveButton("Ok",
				  	new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog,int id) {
					    // if this button is clicked, close
					    // current activity
					    oCurrentActivity.finish();
				    }
				  });

					// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
				
				((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
			}
			else {
				// A null result means no network or a failed request or parse. The toast shows,
				// and the lists this load built, possibly empty, are still bound, so the previous
				// rows go away.
				if (file_url == null) {
					mSwipeRefreshLayout.setRefreshing(false);
					
					String sMsg = "Can't load data. Please check your internet connection.";
					Toast.makeText(oCurrentActivity, sMsg, Toast.LENGTH_LONG).show();
					adapter = new Adpater_stat(oCurrentActivity, R.layout.frm_history_template, oStatResults);
					setListAdapter(adapter);
				}
				else {
					// Load the result into ListView
		            oCurrentActivity.runOnUiThread(new Runnable() {
		                public void run() {
		                	// A new adapter each time, bound to the new lists the task just
		                	// filled.
		                	adapter = new Adpater_stat(oCurrentActivity, R.layout.frm_history_template, oStatResults);
		                	setListAdapter(adapter);
		                	adapter.notifyDataSetChanged();
		                	// Also cleared in the null branch, so the indicator stops whichever
		                	// way the load ends.
		                	mSwipeRefreshLayout.setRefreshing(false);
		                }
		            });
				}
			}
		}
    }
}
