/*
 * Shows a fixed disclaimer page and holds LoadResult, a background task that fetches the newest
 * draw results and renders them into tables inside the fragment's view. LoadResult works in three
 * stages. onPreExecute puts up a blocking progress dialog. doInBackground checks connectivity,
 * asks the server whether the installed app version is still valid, then parses the results reply
 * into the shared static list TotoResult.ITEMS. onPostExecute dismisses the dialog and either
 * demands an update, reports a connection failure or draws the first draw's data, which it reads
 * through ITEMS.get(0).
 */
package ice.tech.totosg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ice.tech.bo.TotoResult;
import ice.tech.helper.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frm_about_fragment extends Fragment {
    
	/**
	 * Shared by every instance because it is static; it is sent as the DrawNo request parameter
	 * and reset to empty in onStop, so a load after the fragment stops sends an empty DrawNo.
	 */
	private static String sDrawNo = "";
	/**
	 * Root view in which LoadResult's UI runnable looks up the four result tables and the three
	 * jackpot text views.
	 */
	private View rootView;
	/**
	 * Separate from the progress dialog used while loading, which LoadResult keeps in its own
	 * field of the same name.
	 */
	private ProgressDialog pDialog = null;
	
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process restart.
     */
    public Frm_about_fragment() {
    }
    
    /**
     * Creates the fragment without an arguments bundle, so no state is passed in through
     * setArguments.
     */
    public static Frm_about_fragment newInstance() {
		Frm_about_fragment fragment = new Frm_about_fragment();
        return fragment;
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	// Clearing the static draw number here means a later load asks for results with an empty
    	// DrawNo instead of the last one used.
    	sDrawNo = "";
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
    	// Paragraphs are separated by a blank line, produced by the two newline characters before
    	// each one.
    	String sDis = "Disclaimer: \n\nThe author of this app is not affiliated with Singapore Pools, it is purely released for users to check their results. "+
    	   			  "\n\nWe are not responsible for any mistakes displayed or networking failure. "+
	                  "\n\nAlso we do not guarantee regular operation and contents of the application function or services. "+
	                  "\n\nWe do not take any responsibility for any failure, penalty or damage caused by using the application.";
		
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.frm_about, container, false);
		
		TextView textView = (TextView) rootView.findViewById(R.id.section_label);
		textView.setText(sDis);
		// getDimensionPixelSize already converts the dimension to whole pixels, so COMPLEX_UNIT_PX
		// stops setTextSize from scaling the value a second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		 
		return rootView;
	}
        
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    /**
     * Background loader, tied to the activity passed in, that runs the version check and the
     * results download off the UI thread and then fills the fragment's tables. Because it is a
     * non-static inner class, its UI code reaches the fragment's rootView and resources through
     * Frm_about_fragment.this.
     */
    public class LoadResult extends AsyncTask<String, String, String> {
		
    	/**
    	 * Created in onPreExecute and dismissed in onPostExecute, so both must run on the same
    	 * task instance.
    	 */
    	private ProgressDialog pDialog;
		/**
		 * Results endpoint; its reply holds four JSON arrays joined by a separator, and
		 * doInBackground parses them in order.
		 */
		private String sList_Url = "http://results.example/app/totosg/getsglatestresult_v2.php";
		/**
		 * Set from the version-check reply; the value "0" makes doInBackground skip the results
		 * download and makes onPostExecute show the update dialog.
		 */
		private String sIsVerValid = "";
		/**
		 * Update text from the same reply, shown with links made clickable when the version is
		 * marked invalid.
		 */
		private String sUpdate_Msg = "";
		int iTabNum;
		LayoutInflater oInflater;
		ViewGroup oContainer;
		/**
		 * Context for the dialogs, the connectivity check, the package lookup and runOnUiThread.
		 */
		Activity oCurrentActivity;
		
		public LoadResult(Activity activity) {
			oCurrentActivity = activity;
		}
		
		/**
		 * Returns true whenever an active network exists; the network's connected state is not
		 * inspected.
		 */
		public boolean isNetworkAvailable(Context mContext) { 
	        ConnectivityManager cm =(ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE); 
	        NetworkInfo ani = cm.getActiveNetworkInfo();        
	                 
	        if (ani == null) { 
	                return false;
	        } else { 
	                return true; 
	        } 
		} 
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground; because the dialog cannot be cancelled,
			// the user cannot touch the screen until onPostExecute dismisses it.
			pDialog = new ProgressDialog(oCurrentActivity);
			pDialog.setMessage("Loading... Please Wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}
		
		/**
		 * Returns null when there is no network or any results parsing step fails, an empty string
		 * when the version is marked invalid, and otherwise the raw results reply, which
		 * onPostExecute uses only as a success flag.
		 */
		@Override
		protected String doInBackground(String... args) {
			
			// Cleared first so entries from an earlier run never survive, even when the method
			// returns early below.
			TotoResult.ITEMS.clear();
			
			// A null result makes onPostExecute show the connection-lost dialog, unless the
			// version flag is "0" from an earlier run.
			if(!isNetworkAvailable(oCurrentActivity))
				return null;
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Stays empty if the package lookup throws, and the check request is then sent with an
			// empty AppVersion.
			String sApp_ver = "";
			try {
				sApp_ver = oCurrentActivity.getPackageManager().getPackageInfo(oCurrentActivity.getPackageName(), 0).versionName;
			}
			catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			JSONParser jsonParser = new JSONParser();
			JSONArray oAppVer = null;
			
			params.add(new BasicNameValuePair("AppVersion", sApp_ver));
    		String json = jsonParser.makeHttpRequest("http://results.example/app/jpj/check_app_ver.php", "GET", params);
    		
    		try	{
    		    oAppVer = new JSONArray(json);
    		    if (oAppVer != null) {
    		        // Each element overwrites the two fields, so when the array has several
    		        // entries the last one decides. getString throws on a missing key, so an
    		        // element without expiry_date stops the loop before its flag is read.
    		        for (int i = 0; i < oAppVer.length(); i++) {
    		            JSONObject c = oAppVer.getJSONObject(i);
    		            c.getString("expiry_date");
    		            sIsVerValid = c.getString("IsValid");
    		            sUpdate_Msg = c.getString("update_msg");
    		        }
    		        }
    		    
    		        // Returning here skips the results request entirely; onPostExecute tests this
    		        // flag before the return value, so the update dialog appears whatever is
    		        // returned.
    		        if(sIsVerValid.equals("0"))
    		        	return "";
    		    }
    		catch (JSONException e1) {
    		    // A version reply that is not valid JSON is only logged, and loading goes on to
    		    // the results request.
    		    e1.printStackTrace();
    		}
			
			// The list is reused, so the results request carries both AppVersion and DrawNo.
			params.add(new BasicNameValuePair("DrawNo", sDrawNo));
			
			json = jsonParser.makeHttpRequest(sList_Url, "GET", params);
			
			try	{
				
				// A limit of -1 keeps trailing empty pieces, so the array always has one more
				// element than there are separators. Four sections, indexes 0 to 3, are read
				// below. A reply with fewer parts throws ArrayIndexOutOfBoundsException, which the
				// catch turns into a null result.
				String[] arrJson = json.split("--Totosg--", -1);
				
				// Section 0 holds the draws. Each number is zero-padded to two digits, so 7
				// becomes "07" and 42 stays "42".
				JSONArray oJSONArray = new JSONArray(arrJson[0]);
								
				for(int i = 0; i < oJSONArray.length(); i++) {
					JSONObject oResult = oJSONArray.getJSONObject(i);
					
					String DrawNo = oResult.getString("DrawNo");
					String DrawDate = oResult.getString("DrawDate");
					String No1 = String.format("%02d",oResult.getInt("No1"));
					String No2 = String.format("%02d",oResult.getInt("No2"));
					String No3 = String.format("%02d",oResult.getInt("No3"));
					String No4 = String.format("%02d",oResult.getInt("No4"));
					String No5 = String.format("%02d",oResult.getInt("No5"));
					String No6 = String.format("%02d",oResult.getInt("No6"));
					String No7 = String.format("%02d",oResult.getInt("No7"));
					
					TotoResult.ITEMS.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, ""));
				}
				
				// Section 1 holds jackpot data. Every entry is written onto the first draw, so
				// with several entries the last one wins, and nothing is stored when no draws were
				// parsed.
				oJSONArray = new JSONArray(arrJson[1]);
				
				for(int i = 0; i < oJSONArray.length(); i++) {
					JSONObject oResult = oJSONArray.getJSONObject(i);
					
					String draw_no = oResult.getString("draw_no");
					String jackpot = oResult.getString("jackpot");
					String draw_date = oResult.getString("draw_date");
					
					if(TotoResult.ITEMS.size() > 0) {
						TotoResult.ITEMS.get(0).JackpotDrawNo = draw_no;
						TotoResult.ITEMS.get(0).JackpotDrawDate = draw_date;
						TotoResult.ITEMS.get(0).JackpotAmt = jackpot;
					}
				}
				
				// Section 2 holds the prize shares. A header row labelled "Prize Group" is
				// inserted only before the first entry, so an empty array yields an empty list.
				// The UI turns an empty list into a "No Data Found" row and renders every "Prize
				// Group" row as a header.
				oJSONArray = new JSONArray(arrJson[2]);
				
				List<TotoResult.WinShare> oWinShare = new ArrayList<TotoResult.WinShare>();
				for(int i = 0; i < oJSONArray.length(); i++) {
					
					if(i == 0) {
						String sGroup_type = "Prize Group";
						String sWin_amt = "Share Amount";
						String sWin_num = "No. of Winning Shares";
						
						// WinShare is an inner class of TotoResult, so an enclosing TotoResult
						// instance is needed to construct each row.
						oWinShare.add((new TotoResult()).new WinShare(sGroup_type, sWin_amt, sWin_num));
					}
					
					JSONObject oResult = oJSONArray.getJSONObject(i);
					
					String sGroup_type = oResult.getString("group_type");
					String sWin_amt = oResult.getString("win_amt");
					String sWin_num = oResult.getString("win_num");
					
					oWinShare.add((new TotoResult()).new WinShare(sGroup_type, sWin_amt, sWin_num));
				}
				
				// Share and location lists hang only on the first draw, which is the only one the
				// UI reads.
				if(TotoResult.ITEMS.size() > 0)
					TotoResult.ITEMS.get(0).oWinShare = oWinShare;
				
				// Section 3 holds sale locations, with header rows woven in. Before the first
				// entry a "Group 1" header row is added, marked by the location text "Location".
				// If the first "Group 2" entry arrives before any "Group 1" entry, a "Prize was
				// not won" row is added under Group 1. The first "Group 2" entry is also preceded
				// by a single "Group 2" header.
				oJSONArray = new JSONArray(arrJson[3]);
				
				List<TotoResult.WinLoc> oWinLoc = new ArrayList<TotoResult.WinLoc>();
				boolean bIsGroup2 = false;
				int iCountGrp1 = 0, iCountGrp2 = 0;
				
				for(int i = 0; i < oJSONArray.length(); i++) {
					
					if(i == 0) {
						String sGroup_no = "0";
						String sGroup_type = "Group 1";
						String sLocation = "Location";
						
						oWinLoc.add((new TotoResult()).new WinLoc(sGroup_no, sGroup_type, sLocation));
					}
					
					JSONObject oResult = oJSONArray.getJSONObject(i);
					
					if(oResult.getString("group_type").equals("Group 1"))
						iCountGrp1++;
					
					if(oResult.getString("group_type").equals("Group 2"))
						iCountGrp2++;
										
					// Example: entries [Group 2 A, Group 2 B] give Group 1 header, "Prize was not
					// won", Group 2 header, A, B. Entries [Group 1 X, Group 2 A] give Group 1
					// header, X, Group 2 header, A.
					if(oResult.getString("group_type").equals("Group 2") && iCountGrp1 == 0 && iCountGrp2 == 1) {
						if(!bIsGroup2) {
							String sGroup_no = "0";
							String sGroup_type = "Group 1";
							String sLocation = "Prize was not won";
							
							oWinLoc.add((new TotoResult()).new WinLoc(sGroup_no, sGroup_type, sLocation));
						}
					}
					
					if(oResult.getString("group_type").equals("Group 2") && !bIsGroup2 && iCountGrp2 > 0) {	
						String sGroup_no = "0";
						String sGroup_type = "Group 2";
						String sLocation = "Location";
						
						oWinLoc.add((new TotoResult()).new WinLoc(sGroup_no, sGroup_type, sLocation));
						// Setting the flag makes sure the Group 2 header, and the not-won row
						// above, are added only once.
						bIsGroup2 = true;
					}
					
					String sGroup_no = oResult.getString("group_no");
					String sGroup_type = oResult.getString("group_type");
					String sLocation = oResult.getString("location");
					
					oWinLoc.add((new TotoResult()).new WinLoc(sGroup_no, sGroup_type, sLocation));
				}
				
				if(TotoResult.ITEMS.size() > 0)
					TotoResult.ITEMS.get(0).oWinLoc = oWinLoc;
			
			} catch(Exception e) {
				
				// Any failure lands here, such as a missing key, a non-numeric number field, a
				// missing section or a null reply that makes split throw. ITEMS may already hold
				// some draws, but the null result makes onPostExecute show the connection dialog
				// instead.
				e.printStackTrace();
				return null;
			}
			
			return json.equals("") ? null : json;
		}

		@Override
		protected void onPostExecute(String file_url) {
			
			// Runs on the UI thread after doInBackground. The dialog is dismissed first so that
			// the alert or the filled tables are visible.
			if((pDialog.isShowing())) { 
				pDialog.dismiss();
			}
			
			// The version check takes priority over the download result, because this flag can be
			// "0" while the result is an empty string.
			if(sIsVerValid.equals("0")) {
				
				final SpannableString s = new SpannableString(sUpdate_Msg);
	            // Linkify.ALL turns web addresses, email addresses, phone numbers and map
	            // addresses in the update text into link spans.
	            Linkify.addLinks(s, Linkify.ALL);
	            
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(oCurrentActivity);
				alertDialogBuilder.setTitle("New Update Available");
				alertDialogBuilder.setMessage(s)
				.setCancelable(false)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog,int id) {
					// Closing the activity keeps the user on the update message until they leave.
					oCurrentActivity.finish();
				}
			  });
				
			  //create alert dialog
			  AlertDialog alertDialog = alertDialogBuilder.create();
			  //show alert dialog
			  alertDialog.show();
			  ((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
			}
			else if(file_url == null) {
				// Shown for a null result, which comes from a missing network or a failed results
				// parse. The button only closes the dialog, since AlertDialog buttons dismiss it
				// by default.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(oCurrentActivity);
				alertDialogBuilder.setTitle("Connection Lost");
				alertDialogBuilder.setMessage("Can't load data. Please check your internet connection or pull down to reload.")
				.setCancelable(false)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog,int id) {
					
				}
			  });
				
			  //create alert dialog
			  AlertDialog alertDialog = alertDialogBuilder.create();
			  //show alert dialog
			  alertDialog.show();
			}
			else {
				
					// onPostExecute already runs on the UI thread, so runOnUiThread runs this
					// block immediately. The block requires ITEMS to contain at least one draw
					// with its share and location lists set.
					oCurrentActivity.runOnUiThread(new Runnable() {
			        	
						@Override
			            public void run() {
			
			            	TableLayout tblDrawInfo = (TableLayout) rootView.findViewById(R.id.tblDrawInfo);
			            	// Removing the old rows first keeps repeated loads from stacking a
			            	// second copy of every table.
			            	tblDrawInfo.removeAllViewsInLayout();
							
							// Running id counter that gives each TextView created below a distinct
							// id, starting at 0.
							int j = 0;
							int iTopBottom = 15;
							int iLeftRight = 10;
							// Six columns, one per main winning number; every header row in the
							// draw and number tables spans all six.
							int iTotalCol = 6;

							TableRow tableRow = new TableRow(Frm_about_fragment.this.getActivity());
							tableRow.setBackgroundColor(Color.parseColor("#A90032"));
							
							TextView otextView = new TextView(Frm_about_fragment.this.getActivity());
							otextView.setId(j++);
							otextView.setGravity(Gravity.CENTER);
							otextView.setTypeface(null, Typeface.BOLD);
							otextView.setText("Draw No & Draw Date");
							otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							otextView.setTextColor(getResources().getColor(android.R.color.white));
							otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							
							TableRow.LayoutParams params = new TableRow.LayoutParams();
							params.span = iTotalCol;
							
							tableRow.addView(otextView, params);

							tblDrawInfo.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
							
							// Label and value rows use one column each, with the value prefixed by
							// ": ".
							tableRow = new TableRow(Frm_about_fragment.this.getActivity());
							
							otextView = new TextView(Frm_about_fragment.this.getActivity());
							otextView.setId(j++);
							otextView.setGravity(Gravity.LEFT);
							otextView.setTypeface(null, Typeface.NORMAL);
							otextView.setText("Draw No");
							otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							otextView.setTextColor(getResources().getColor(android.R.color.black));
							otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							
							tableRow.addView(otextView);
							
							otextView = new TextView(Frm_about_fragment.this.getActivity());
							otextView.setId(j++);
							otextView.setGravity(Gravity.LEFT);
							otextView.setTypeface(null, Typeface.NORMAL);
							otextView.setText(": " + TotoResult.ITEMS.get(0).DrawNo);
							otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							otextView.setTextColor(getResources().getColor(android.R.color.black));
							otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							
							tableRow.addView(otextView);
							
							tblDrawInfo.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
							
							tableRow = new TableRow(Frm_about_fragment.this.getActivity());
							
							otextView = new TextView(Frm_about_fragment.this.getActivity());
							otextView.setId(j++);
							otextView.setGravity(Gravity.LEFT);
							otextView.setTypeface(null, Typeface.NORMAL);
							otextView.setText("Draw Date");
							otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							otextView.setTextColor(getResources().getColor(android.R.color.black));
							otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							
							tableRow.addView(otextView);
							
							otextView = new TextView(Frm_about_fragment.this.getActivity());
							otextView.setId(j++);
							otextView.setGravity(Gravity.LEFT);
							otextView.setTypeface(null, Typeface.NORMAL);
							otextView.setText(": " + TotoResult.ITEMS.get(0).DrawDate);
							otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							otextView.setTextColor(getResources().getColor(android.R.color.black));
							otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							
							tableRow.addView(otextView);
							tblDrawInfo.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
            
			            	
							// The winning-numbers table has a header, a row of six numbers, a
							// second header, and a row holding the seventh number spanned across
							// all six columns so it sits centred.
							TableLayout tblWinNum = (TableLayout) rootView.findViewById(R.id.tblWinNum);
							tblWinNum.removeAllViewsInLayout();
							
							tableRow = new TableRow(Frm_about_fragment.this.getActivity());
							tableRow.setBackgroundColor(Color.parseColor("#A90032"));
							
							otextView = new TextView(Frm_about_fragment.this.getActivity());
							otextView.setId(j++);
							otextView.setGravity(Gravity.CENTER);
							otextView.setTypeface(null, Typeface.BOLD);
							otextView.setText("Winning Numbers");
							otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							otextView.setTextColor(getResources().getColor(android.R.color.white));
							otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							
							params = new TableRow.LayoutParams();
							params.span = iTotalCol;
							
							tableRow.addView(otextView, params);

							tblWinNum.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
							
							tableRow = new TableRow(Frm_about_fragment.this.getActivity());
							
							String[] arrNum = { 
									      TotoResult.ITEMS.get(0).No1,
					                      TotoResult.ITEMS.get(0).No2,
					                      TotoResult.ITEMS.get(0).No3,
					                      TotoResult.ITEMS.get(0).No4,
					                      TotoResult.ITEMS.get(0).No5,
					                      TotoResult.ITEMS.get(0).No6
					                    };
							
							for(String s : arrNum) {
							
								otextView = new TextView(Frm_about_fragment.this.getActivity());
								otextView.setId(j++);
								otextView.setGravity(Gravity.CENTER);
								otextView.setTypeface(null, Typeface.NORMAL);
								otextView.setText(s);
								otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
								otextView.setTextColor(getResources().getColor(android.R.color.black));
							    otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
								
								tableRow.addView(otextView);
							}

							tblWinNum.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
							
							tableRow = new TableRow(Frm_about_fragment.this.getActivity());
							tableRow.setBackgroundColor(Color.parseColor("#A90032"));
							
							otextView = new TextView(Frm_about_fragment.this.getActivity());
							otextView.setId(j++);
							otextView.setGravity(Gravity.CENTER);
							otextView.setTypeface(null, Typeface.BOLD);
							otextView.setText("Additional Number");
							otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							otextView.setTextColor(getResources().getColor(android.R.color.white));
							otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							
							params = new TableRow.LayoutParams();
							params.span = iTotalCol;
							
							tableRow.addView(otextView, params);
							
							tblWinNum.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
							
							tableRow = new TableRow(Frm_about_fragment.this.getActivity());
							
							otextView = new TextView(Frm_about_fragment.this.getActivity());
							otextView.setId(j++);
							otextView.setGravity(Gravity.CENTER);
							otextView.setText(TotoResult.ITEMS.get(0).No7);
							otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							otextView.setTextColor(getResources().getColor(android.R.color.black));
							otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							
							// set layout centre wise
							params = new TableRow.LayoutParams();
							params.span = iTotalCol;
							
							tableRow.addView(otextView, params);

							tblWinNum.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
							
							// The share table has three columns, group, amount and count, so its
							// title spans three.
							TableLayout tblWinShare = (TableLayout) rootView.findViewById(R.id.tblWinShare);
							tblWinShare.removeAllViewsInLayout();
							
							tableRow = new TableRow(Frm_about_fragment.this.getActivity());
							tableRow.setBackgroundColor(Color.parseColor("#A90032"));
							
							otextView = new TextView(Frm_about_fragment.this.getActivity());
							otextView.setId(j++);
							otextView.setGravity(Gravity.CENTER);
							otextView.setTypeface(null, Typeface.BOLD);
							otextView.setText("Winning Shares");
							otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							otextView.setTextColor(getResources().getColor(android.R.color.white));
							otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							
							params = new TableRow.LayoutParams();
							params.span = 3;
							
							tableRow.addView(otextView, params);
							
							tblWinShare.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
							
							// A non-empty list always begins with the "Prize Group" header added
							// in doInBackground, so this placeholder shows only when the server
							// sent no share entries.
							if(TotoResult.ITEMS.get(0).oWinShare.size() == 0) {
								tableRow = new TableRow(Frm_about_fragment.this.getActivity());
								
								otextView = new TextView(Frm_about_fragment.this.getActivity());
								otextView.setId(j++);
								otextView.setGravity(Gravity.LEFT);
								otextView.setTypeface(null, Typeface.NORMAL);
								otextView.setText("No Data Found");
								otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
								otextView.setTextColor(getResources().getColor(android.R.color.black));
								otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
								
								// set layout centre wise
								params = new TableRow.LayoutParams();
								params.span = 3;
								
								tableRow.addView(otextView, params);
								
								tblWinShare.addView(tableRow,
										new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
												LayoutParams.WRAP_CONTENT));
							}
							
							for(TotoResult.WinShare oWinShare : TotoResult.ITEMS.get(0).oWinShare) {

								tableRow = new TableRow(Frm_about_fragment.this.getActivity());

								otextView = new TextView(Frm_about_fragment.this.getActivity());
								otextView.setId(j++);
								// Rows whose group text is "Prize Group" are the header: centred,
								// bold and drawn on a grey background.
								if(oWinShare.group_type.equals("Prize Group"))
									otextView.setGravity(Gravity.CENTER);
								else
									otextView.setGravity(Gravity.LEFT);
								
								if(oWinShare.group_type.equals("Prize Group"))
									otextView.setTypeface(null, Typeface.BOLD);
								else
									otextView.setTypeface(null, Typeface.NORMAL);
								
								otextView.setText(oWinShare.group_type);
								otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
										.getDimensionPixelSize(R.dimen.normal_font_size));
								otextView.setTextColor(getResources().getColor(
										android.R.color.black));
								otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
								
								tableRow.addView(otextView);

								otextView = new TextView(Frm_about_fragment.this.getActivity());
								otextView.setId(j++);
								otextView.setGravity(Gravity.CENTER);
								
								if(oWinShare.group_type.equals("Prize Group"))
									otextView.setTypeface(null, Typeface.BOLD);
								else
									otextView.setTypeface(null, Typeface.NORMAL);
								
								otextView.setText(oWinShare.win_amt);
								otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
										.getDimensionPixelSize(R.dimen.normal_font_size));
								otextView.setTextColor(getResources().getColor(
										android.R.color.black));
								otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
								
								tableRow.addView(otextView);
								
								otextView = new TextView(Frm_about_fragment.this.getActivity());
								otextView.setId(j++);
								otextView.setGravity(Gravity.CENTER);
								
								if(oWinShare.group_type.equals("Prize Group"))
									otextView.setTypeface(null, Typeface.BOLD);
								else
									otextView.setTypeface(null, Typeface.NORMAL);
								otextView.setText(oWinShare.win_num);
								otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
										.getDimensionPixelSize(R.dimen.normal_font_size));
								otextView.setTextColor(getResources().getColor(
										android.R.color.black));
								otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
								
								if(oWinShare.group_type.equals("Prize Group"))
									tableRow.setBackgroundColor(Color.parseColor("#CCCCCC"));
								tableRow.addView(otextView);
								
								tblWinShare.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
							}
							
			            	// The location table has a single column, so its title row needs no
			            	// span.
			            	TableLayout tblWinLoc = (TableLayout) rootView.findViewById(R.id.tblWinLoc);
							tblWinLoc.removeAllViewsInLayout();
							
							tableRow = new TableRow(Frm_about_fragment.this.getActivity());
							tableRow.setBackgroundColor(Color.parseColor("#A90032"));
							
							otextView = new TextView(Frm_about_fragment.this.getActivity());
							otextView.setId(j++);
							otextView.setGravity(Gravity.CENTER);
							otextView.setTypeface(null, Typeface.BOLD);
							otextView.setText("Sold At");
							otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							otextView.setTextColor(getResources().getColor(android.R.color.white));
							otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							
							tableRow.addView(otextView);
							
							tblWinLoc.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
							
							// The placeholder row for locations is controlled by whether the
							// win-share list is empty.
							if(TotoResult.ITEMS.get(0).oWinShare.size() == 0) {
								tableRow = new TableRow(Frm_about_fragment.this.getActivity());
								
								otextView = new TextView(Frm_about_fragment.this.getActivity());
								otextView.setId(j++);
								otextView.setGravity(Gravity.LEFT);
								otextView.setTypeface(null, Typeface.NORMAL);
								otextView.setText("No Data Found");
								otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
								otextView.setTextColor(getResources().getColor(android.R.color.black));
								otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
								
								tableRow.addView(otextView);
								
								tblWinLoc.addView(tableRow,
										new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
												LayoutParams.WRAP_CONTENT));
							}
							
							for(TotoResult.WinLoc oWinLoc : TotoResult.ITEMS.get(0).oWinLoc) {
								
								tableRow = new TableRow(Frm_about_fragment.this.getActivity());

								otextView = new TextView(Frm_about_fragment.this.getActivity());
								otextView.setId(j++);
								// Rows whose location is the text "Location" are group headers:
								// they show the group name instead, centred and bold, on a grey
								// background.
								if(oWinLoc.location.equals("Location"))
									otextView.setGravity(Gravity.CENTER);
								else
									otextView.setGravity(Gravity.LEFT);
								
								if(oWinLoc.location.equals("Location"))
									otextView.setTypeface(null, Typeface.BOLD);
								else
									otextView.setTypeface(null, Typeface.NORMAL);
								
								if(oWinLoc.location.equals("Location"))
									otextView.setText(oWinLoc.group_type);
								else
									otextView.setText(oWinLoc.location);
								
								// Location rows use their own font-size dimension rather than the
								// normal one used elsewhere.
								otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
										.getDimensionPixelSize(R.dimen.normal_winloc_font_size));
								otextView.setTextColor(getResources().getColor(
										android.R.color.black));
								otextView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
								
								if(oWinLoc.location.equals("Location"))
									tableRow.setBackgroundColor(Color.parseColor("#CCCCCC"));
								
								tableRow.addView(otextView);
								
								tblWinLoc.addView(tableRow,
									new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT));
							}
							
							// show jackpot amount
							TextView txtView = (TextView) rootView.findViewById(R.id.txtJpHdr);
							// The jackpot views come from the layout rather than being built here,
							// so only their styling and text are set.
							txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							txtView.setTypeface(null, Typeface.BOLD);
							txtView.setGravity(Gravity.CENTER);
							txtView.setBackgroundColor(Color.parseColor("#FE0252"));
							txtView.setTextColor(getResources().getColor(android.R.color.white));
							txtView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
							txtView.setText("NEXT JACKPOT");
							
							txtView = (TextView) rootView.findViewById(R.id.txtJpAmt);
							
							txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.jackpot_font_size));
							txtView.setTypeface(null, Typeface.BOLD);
							txtView.setGravity(Gravity.CENTER);
		
							txtView.setTextColor(Color.parseColor("#9E3544"));
							// Jackpot amount and date were copied onto the first draw from section
							// 1 of the reply.
							txtView.setText(TotoResult.ITEMS.get(0).JackpotAmt);
							
							txtView = (TextView) rootView.findViewById(R.id.txtJpDrawDate);
							txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
							txtView.setGravity(Gravity.CENTER);
							txtView.setText(TotoResult.ITEMS.get(0).JackpotDrawDate);
			            }
					});
			}
		}
	}
}
