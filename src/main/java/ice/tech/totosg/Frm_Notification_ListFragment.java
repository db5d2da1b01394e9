/*
 * Shows jackpot notifications as a list and opens the result screen for a tapped draw. onCreate
 * binds the shared static Jackpot.ITEMS to an adapter, then starts LoadNotification. That task
 * shows a blocking progress dialog, fetches the list over HTTP using the stored gcm_id, and fills
 * a new Jackpot.ITEMS from the JSON array. It then binds that list, or ends the activity with a
 * toast when the server reports no data, or with an alert when nothing usable came back. pDialog
 * is shared: the task creates it, and both the task and the fragment dismiss it.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import ice.tech.bo.Jackpot;
import ice.tech.helper.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Frm_Notification_ListFragment extends ListFragment {
	private ProgressDialog pDialog;
	private Jackpot mItem;
	private LoadNotification oLoadNotification;
	
    public Frm_Notification_ListFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
	
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
    	// The position indexes Jackpot.ITEMS directly, which matches the rows only while the
    	// adapter shows that same static list, as onPostExecute sets it.
    	mItem = Jackpot.ITEMS.get(position);
    	
		if (mItem != null) {
			Intent myIntent = new Intent(getActivity(), Frm_result_activity.class);
			// The draw number reaches the result screen under the ARM_DRAW_NUM extra.
			myIntent.putExtra("ARM_DRAW_NUM", mItem.draw_no);
			startActivity(myIntent);
		}
	}
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
		//--- customise display after listview set up
		Adapter_notify adapter = new Adapter_notify(getActivity(),
				R.layout.frm_notification, Jackpot.ITEMS);
		// The list shows the current Jackpot.ITEMS at once; the task started next replaces it on
		// success, and its handle is kept so onDestroy can cancel it.
		setListAdapter(adapter);
		
		//Refresh List
	    oLoadNotification = (LoadNotification) new LoadNotification(getActivity()).execute();
	}
	
	// The load ends with the screen: its dialog closes with the activity, and onPostExecute does
	// not run for an activity that is gone.
	@Override
	public void onDestroy() {
		oLoadNotification.cancel(false);
		pDialog.dismiss();
		super.onDestroy();
	}
	
	//--- load jackpot notifications from the json Url
	class LoadNotification extends AsyncTask<String, String, String> {
		private String sList_Url = "http://app-host.example/app/listing/getlist.php";
		Activity oCurrentActivity;
		
		public LoadNotification(Activity oCurrentActivity) {
			this.oCurrentActivity = oCurrentActivity;
		}
		
		/**
		 * True whenever the system reports an active network, even one without a working
		 * connection.
		 */
		public boolean isNetworkAvailable(Context context) {
		    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		    return activeNetworkInfo != null;
		}

		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(oCurrentActivity);
			pDialog.setMessage("Loading... Please Wait...");
			pDialog.setIndeterminate(false);
			// Not cancelable, so the user waits until onPostExecute or onDestroy dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();
		}
		
		protected String doInBackground(String... args) {
			
			// A new list, so the one the list view shows is not changed off the UI thread;
			// onPostExecute binds the new one.
			Jackpot.ITEMS = new ArrayList<Jackpot>();
			
			if (!isNetworkAvailable(oCurrentActivity)) {
				return null;
			} else {
				JSONArray oJSONArray = null;
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				String sUrl = "http://app-host.example/include/crons/app/totosg/i_getmsg.php";
				
				// The gcm_id stored in the "totosg" preferences identifies the device to the
				// server; if none is stored, an empty string is sent.
				SharedPreferences sharedpreferences = oCurrentActivity.getSharedPreferences("totosg", Context.MODE_PRIVATE);
				String sGcm_Id = sharedpreferences.getString("gcm_id", "");
				
				//Getting JSON from URL
				JSONParser jsonParser = new JSONParser();
				params.add(new BasicNameValuePair("gcm_id", sGcm_Id));
				String response = jsonParser.makeHttpRequest(sUrl, "GET", params);

				if (response != null) {
					// A body containing "No Data Found" is returned before any JSON parsing, and
					// onPostExecute checks for the same phrase.
					if (response.contains("No Data Found")) {
						return response;
					}
				}
				
		        if (response != null && response != "") {
		        	
		        	try {
						oJSONArray = new JSONArray(response);
		        	
					    for (int i = 0; i < oJSONArray.length(); i++) {
					    	JSONObject oResult = oJSONArray.getJSONObject(i);
				        
					    	String draw_no = oResult.getString("draw_no");
					    	String draw_date = oResult.getString("draw_date");
					    	String jackpot = oResult.getString("jackpot");
					    	
					    	Jackpot.ITEMS.add(new Jackpot(draw_no, draw_date, jackpot));
					    }
		        	} catch (Exception oException) {
		        		// Any JSON error returns null, which shows the connection alert even if
		        		// some items were already added.
		        		oException.printStackTrace();
		        		return null;
		        	}
		        } 
		        
		        // An empty body becomes null so it also leads to the connection alert.
		        if (response != null && response.equals(""))
		        	response = null;
            
		        return response;
			}
		}
		
		/**
		 * file_url carries the response body, not a URL: the no-data phrase, null for any failure,
		 * or the JSON text.
		 */
		protected void onPostExecute(String file_url) {
			// dismiss the dialog
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			
			if (file_url != null && file_url.contains("No Data Found")) {
				Toast.makeText(oCurrentActivity, "No Data Found.", Toast.LENGTH_LONG).show();
				oCurrentActivity.finish();
				return;
			} else if (file_url == null) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(oCurrentActivity);
				 
				// set title
				alertDialogBuilder.setTitle("Connection Lost");
				alertDialogBuilder.setMessage("Can't load data. Please check your internet connection.")
						.setCancelable(false)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								oCurrentActivity.finish();
							}
						});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
		
				return;
			} 
			
			
				
			// onPostExecute already runs on the UI thread, so the runnable runs at once.
			oCurrentActivity.runOnUiThread(new Runnable() {
				public void run() {
					//customise display after listview set up
					Adapter_notify adapter = new Adapter_notify(oCurrentActivity,
							R.layout.frm_notification, Jackpot.ITEMS);
					setListAdapter(adapter);
				}
			});
		}
	}
}
