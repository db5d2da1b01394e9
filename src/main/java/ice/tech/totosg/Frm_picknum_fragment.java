/*
 * Lets the user draw a set of distinct numbers from 1 to 49 and shows them sorted, two digits
 * each, in txtResult. A radio group picks the mode. Basic draws locally through GenNum. Hot runs
 * LoadResult to fetch often-drawn numbers from a server, picks among them, and lets GenNum top up
 * the set. Skip runs LoadSkipResult and shows the server's numbers as they come. Each system
 * button passes a set size from 5 to 12 into TriggerGenButton, which reads the sliders and
 * switches to build the request. The fragment and both tasks share arrGenNumbers, message, pDialog
 * and iGenMax; each task clears the list in doInBackground and fills or reads it afterwards.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import ice.tech.bo.TotoHotNum;
import ice.tech.helper.JSONParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Frm_picknum_fragment extends Fragment {
	/**
	 * Holds the picked numbers for whichever path ran last. GenNum adds to it without clearing, so
	 * callers clear it first unless earlier picks must stay, as LoadResult's hot picks do.
	 */
	private ArrayList<Integer> arrGenNumbers = new ArrayList<Integer>();
	/**
	 * Number of hot numbers LoadResult should draw. The LoadResult constructor writes it and that
	 * task's onPostExecute reads it; TriggerGenButton caps it at the system size.
	 */
	private int iGenMax = 0;
	/**
	 * Server error text set by the tasks' doInBackground. When it is non-empty, onPostExecute
	 * shows it in a toast instead of drawing.
	 */
	private String message = "";
	/**
	 * Progress dialog of the running task, kept here so onDestroy can dismiss it.
	 */
	private ProgressDialog pDialog = null;
	/**
	 * Latest task started by TriggerGenButton, cancelled in onDestroy.
	 */
	private AsyncTask<String, String, String> oLoadTask;
	
	TextView txtSelect;
	private TextView txtSelectedNum, txtSelectedMon;
	private SeekBar sbPickNum, sbPickMon;
	private View rootView;
	private RadioGroup rgType;
	private RadioButton radio_adv, radio_skip ;
	
	/**
	 * The view that the tasks and GenNum write the picked numbers to.
	 */
	private TextView txtResult;
	  
	public static Frm_picknum_fragment newInstance() {
		Frm_picknum_fragment fragment = new Frm_picknum_fragment();
        return fragment;
    }
	
	/**
	 * Inflates the layout, sizes and styles each text view from the dimension resources, and
	 * caches the views that the listeners use later. Both sliders start disabled because basic
	 * mode needs no settings. The switches start hidden because only skip mode shows them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int iLeftRight = 10;
		int iTopBottom = 15;
				
		rootView = inflater.inflate(R.layout.frm_picknum, container, false);
		
		TextView txtResultHdr = (TextView) rootView.findViewById(R.id.txtResultHdr);
		txtResultHdr.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		txtResultHdr.setGravity(Gravity.CENTER);
		txtResultHdr.setTypeface(null, Typeface.BOLD);
		txtResultHdr.setText("Quick Pick Number");
		txtResultHdr.setTextColor(getResources().getColor(android.R.color.white));
		txtResultHdr.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
		
		txtResult = (TextView) rootView.findViewById(R.id.txtResult);
		txtResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.jackpot_font_size));
		txtResult.setGravity(Gravity.CENTER);
		txtResult.setTypeface(null, Typeface.BOLD);
		txtResult.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
		
		TextView txtSettingHdr = (TextView) rootView.findViewById(R.id.txtSettingHdr);
		txtSettingHdr.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		txtSettingHdr.setGravity(Gravity.CENTER);
		txtSettingHdr.setTypeface(null, Typeface.BOLD);
		txtSettingHdr.setTextColor(getResources().getColor(android.R.color.white));
		txtSettingHdr.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
		
		TextView txtType = (TextView) rootView.findViewById(R.id.txtType);
		txtType.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		txtType.setGravity(Gravity.BOTTOM);
		txtType.setTypeface(null, Typeface.BOLD);
		txtType.setPadding(15, 0, 0, 0);
		
		rgType = (RadioGroup) rootView.findViewById(R.id.rgType);
		RadioButton radio_basic = (RadioButton) rootView.findViewById(R.id.radio_basic);
		radio_basic.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		radio_adv = (RadioButton) rootView.findViewById(R.id.radio_adv);
		radio_adv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		radio_skip = (RadioButton) rootView.findViewById(R.id.radio_skip);
		radio_skip.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));        
        
		
		sbPickNum = (SeekBar) rootView.findViewById(R.id.sbPickNum);
        // Stays disabled until the hot or skip radio button is checked; the rgType listener
        // enables it.
        sbPickNum.setEnabled( false ); 
        
        sbPickMon = (SeekBar) rootView.findViewById(R.id.sbPickMon);
        sbPickMon.setEnabled( false ); 
        
        txtSelect = (TextView) rootView.findViewById(R.id.txtSelect);
        txtSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
        txtSelect.setTypeface(null, Typeface.BOLD);
        txtSelect.setPadding(15, 0, 0, 0);
        
        txtSelectedNum = (TextView) rootView.findViewById(R.id.txtSelectedNum);
        txtSelectedMon = (TextView) rootView.findViewById(R.id.txtSelectedMon);
        
        // sw1 and sw2 change which past draws skip mode excludes. Their listeners redraw the skip
        // label through xfSetInitial so the text matches what TriggerGenButton will send.
        sw1 = (Switch) rootView.findViewById(R.id.sw1);
        sw1.setVisibility( View.GONE );
        sw1.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
        sw1.setPadding( 15, 35, 0, 35);
        sw1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				xfSetInitial();
			}
        });

        sw2 = (Switch) rootView.findViewById(R.id.sw2);
        sw2.setVisibility( View.GONE );
        sw2.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
        sw2.setPadding( 15, 35, 0, 35);
        sw2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				xfSetInitial();
			}
        });
        
        // Starts with the hot-mode labels, filled from the sliders' current progress.
        xfSetHotMode();

        TextView txtRemain = (TextView) rootView.findViewById(R.id.txtRemain);
        txtRemain.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
        
        return rootView;
	}
	
	/**
	 * Shows the hot-mode labels from the current slider values and shows the month slider, while
	 * hiding the skip switches. The month text here is the raw progress; the slider listener later
	 * rounds it to 1, 3, 6, 9 or 12.
	 */
	private void xfSetHotMode() {
		txtSelect.setText("Step 2 - Pick Hottest Numbers");
        txtSelectedNum.setText( " " + Integer.toString( sbPickNum.getProgress() ) + " hottest numbers" );
        txtSelectedNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
        txtSelectedNum.setVisibility( View.VISIBLE );
        
        txtSelectedMon.setText(" from last " + Integer.toString(sbPickMon.getProgress() ) + " month");
        txtSelectedMon.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
        txtSelectedMon.setVisibility( View.VISIBLE );
        
        sbPickMon.setVisibility( View.VISIBLE );
        sw1.setVisibility( View.GONE );
        sw2.setVisibility( View.GONE );
	}
	
	private Switch sw1, sw2;
	
	/**
	 * Switches the labels to skip mode and shows the two switches. It hides the month slider and
	 * its text, which the skip request does not use.
	 */
	private void xfSetSkipMode() {
		txtSelect.setText("Step 2 - Skip Last Draw Numbers");
    	String sSkipMsg = "";
    	int progress = sbPickNum.getProgress();
    	// Any progress above 3 is labelled as 1, so progress 7 shows "Skip last 1 draw's numbers".
    	// Progress 0 matches no branch and leaves the list empty. This label does not yet reflect
    	// the switches.
    	if ( progress > 3 ) {
        	progress = 1;
        }
    	if ( progress == 1 ) {
    		sSkipMsg = "1";
    	} else if ( progress == 2 ) {
    		sSkipMsg = "1,2";
    	} else if ( progress == 3 ) {
    		sSkipMsg = "1,2,3";
    	}
    	txtSelectedNum.setText( " Skip last " + sSkipMsg + " draw's numbers" );
        txtSelectedNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
        
        sbPickMon.setVisibility( View.GONE );
        txtSelectedMon.setVisibility( View.GONE );
        sw1.setVisibility( View.VISIBLE );
        sw2.setVisibility( View.VISIBLE );
	}
	
	/**
	 * Builds the skip label from the slider and switches by the same rules TriggerGenButton uses
	 * for its request, so the two must change together. sw2 is tested after sw1 and wins when both
	 * are on: with progress 2 and both switches checked, the text is "2". Progress 0 or above 3
	 * gives an empty list.
	 */
	public void xfSetInitial() {
		String sSkipMsg = "";
        if ( sbPickNum.getProgress() == 1 ) {
    		sSkipMsg = "1";
    		if (sw1.isChecked()) { sSkipMsg = "3"; }
    		if (sw2.isChecked()) { sSkipMsg = "1"; }
    	} else if ( sbPickNum.getProgress() == 2 ) {
    		sSkipMsg = "1,2";
    		if (sw1.isChecked()) { sSkipMsg = "3,2"; }
    		if (sw2.isChecked()) { sSkipMsg = "2"; }
    	} else if ( sbPickNum.getProgress() == 3 ) {
    		sSkipMsg = "1,2,3";
    		if (sw1.isChecked()) { sSkipMsg = "3,2,1"; }
    		if (sw2.isChecked()) { sSkipMsg = "3"; }
    	}
        txtSelectedNum.setText( " Skip last " + sSkipMsg + " draw's numbers" );
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The listener keeps the last reported value in its own progress field.
		// onStartTrackingTouch reads that field, so before the first change it shows 0. In every
		// mode but hot, including basic, the label is redrawn through xfSetInitial.
		sbPickNum.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			int progress = 0;
			 
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                progress = progresValue;
                if ( rgType.getCheckedRadioButtonId() == R.id.radio_adv ) {
                	txtSelectedNum.setText( " " + Integer.toString(progress) + " hottest numbers" );
                } else {
                	xfSetInitial();
                }
            }
 
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            	if ( rgType.getCheckedRadioButtonId() == R.id.radio_adv ) {
            		txtSelectedNum.setText( " " + Integer.toString(progress) + " hottest numbers" );
            	} else {
            		xfSetInitial();
            	}
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            	// The slider cannot be left at 0: releasing it there moves it to 1, so at least
            	// one hot number or one past draw is chosen.
            	if ( seekBar.getProgress() == 0 ) {
            		seekBar.setProgress( 1 );
            	}
            	if ( rgType.getCheckedRadioButtonId() == R.id.radio_adv ) {
            		txtSelectedNum.setText( " " + Integer.toString(progress) + " hottest numbers" );
            	} else {
            		xfSetInitial();
            	}
            }
        });
		
		// SetValue rounds the month progress up to the next of 1, 3, 6, 9 or 12 for display only.
		// Progress 5 shows "from last 6 months", while TriggerGenButton sends the raw 5.
		sbPickMon.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			int progress = 0;
			 
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                progress = progresValue;
                SetValue(progress);
            }
 
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SetValue(progress);
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            	if ( seekBar.getProgress() == 0 ) {
            		seekBar.setProgress( 1 );
            	}
                SetValue(progress);
            }
            
            // Progress 0 or above 12 matches no branch and leaves the previous text in place.
            private void SetValue(int iValue) {
            	if ( iValue == 1 ) {
            		txtSelectedMon.setText( " from last 1 month");
            	} else if ( iValue > 1 && iValue <= 3 ) {
            		txtSelectedMon.setText( " from last 3 months");
            	} else if ( iValue > 3 && iValue <= 6 ) {
            		txtSelectedMon.setText( " from last 6 months");
            	} else if ( iValue > 6 && iValue <= 9 ) {
            		txtSelectedMon.setText( " from last 9 months");
            	} else if ( iValue > 9 && iValue <= 12 ) {
            		txtSelectedMon.setText( " from last 12 months");
            	}
            }
        });

		// Each mode sets which sliders are live and what the number slider means: up to 12 hot
		// numbers in hot mode, or 1 to 3 past draws in skip mode. Skip mode also enables the month
		// slider, but xfSetSkipMode hides it.
		rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch( checkedId ) {
					case R.id.radio_basic:
						sbPickMon.setEnabled( false ); 
				        sbPickNum.setEnabled( false ); 
						break;
					case R.id.radio_adv:
						sbPickMon.setEnabled( true ); 
				        sbPickNum.setEnabled( true );
				        
				        sbPickNum.setMax( 12 );
				        
				        xfSetHotMode();
						break;
					case R.id.radio_skip:
						sbPickMon.setEnabled( true ); 
				        sbPickNum.setEnabled( true );
				        
				        sbPickNum.setMax( 3 );
				        
				        xfSetSkipMode();
						break;
					default:
						break;
				}
			}
        });
		
		// Each system button passes its set size, 5 to 12, to TriggerGenButton.
		final Button btnSys5 = (Button) rootView.findViewById(R.id.sys5);
		btnSys5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TriggerGenButton( 5 );
			}
        });
		
		final Button btnSys6 = (Button) rootView.findViewById(R.id.sys6);
		btnSys6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TriggerGenButton( 6 );
			}
        });
		
		final Button btnSys7 = (Button) rootView.findViewById(R.id.sys7);
		btnSys7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TriggerGenButton( 7 );
			}
        });
		
		final Button btnSys8 = (Button) rootView.findViewById(R.id.sys8);
		btnSys8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TriggerGenButton( 8 );
			}
        });
		
		final Button btnSys9 = (Button) rootView.findViewById(R.id.sys9);
		btnSys9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TriggerGenButton( 9 );
			}
        });
		
		final Button btnSys10 = (Button) rootView.findViewById(R.id.sys10);
		btnSys10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TriggerGenButton( 10 );
			}
        });
		
		final Button btnSys11 = (Button) rootView.findViewById(R.id.sys11);
		btnSys11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TriggerGenButton( 11 );
			}
        });

		final Button btnSys12 = (Button) rootView.findViewById(R.id.sys12);
		btnSys12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TriggerGenButton( 12 );
			}
        });
	}
	
	// A load ends with the screen: its dialog closes with it, and onPostExecute does not run for a
	// screen that is gone.
	@Override
	public void onDestroy() {
		if (oLoadTask != null)
			oLoadTask.cancel(false);
		if (pDialog != null)
			pDialog.dismiss();
		super.onDestroy();
	}
	
	/**
	 * Starts the draw for the checked mode and system size iSys. In hot mode the hot count is
	 * capped at iSys: slider 10 with system 7 asks for 7 hot numbers. In skip mode the skip list
	 * is rebuilt with the same rules as xfSetInitial. Any other state, including no checked
	 * button, falls to the local draw, which clears the list first because GenNum keeps what it
	 * already holds.
	 */
	private void TriggerGenButton(int iSys) {
		if ( rgType.getCheckedRadioButtonId() == R.id.radio_adv ) {
			// Sent as the raw slider progress, not the rounded month count shown in the label.
			int iLastMonth = sbPickMon.getProgress();
	        String sMth = Integer.toString( iLastMonth );
	        int iGetTotalNum = sbPickNum.getProgress();
	        if (iGetTotalNum > iSys) { iGetTotalNum = iSys; }
	        // The task is kept in oLoadTask so onDestroy can cancel it.
	        oLoadTask = new LoadResult( getActivity(), sMth, iGetTotalNum, iSys ).execute();
		} else if ( rgType.getCheckedRadioButtonId() == R.id.radio_skip ) {
			String sSkipMsg = "";
	    	if ( sbPickNum.getProgress() == 1 ) {
	    		sSkipMsg = "1";
	    		if (sw1.isChecked()) { sSkipMsg = "3"; }
	    		if (sw2.isChecked()) { sSkipMsg = "1"; }
	    	} else if ( sbPickNum.getProgress() == 2 ) {
	    		sSkipMsg = "1,2";
	    		if (sw1.isChecked()) { sSkipMsg = "3,2"; }
	    		if (sw2.isChecked()) { sSkipMsg = "2"; }
	    	} else if ( sbPickNum.getProgress() == 3 ) {
	    		sSkipMsg = "1,2,3";
	    		if (sw1.isChecked()) { sSkipMsg = "3,2,1"; }
	    		if (sw2.isChecked()) { sSkipMsg = "3"; }
	    	}
	    	oLoadTask = new LoadSkipResult( getActivity(), sSkipMsg, iSys ).execute();
		} else {
			arrGenNumbers.clear();
			GenNum(iSys);
		}
	}
	
	/**
	 * Adds distinct random numbers until the list holds iMax, then sorts it and writes it to
	 * txtResult. range is 49, so nextDouble in [0, 1) scaled and truncated gives 0 to 48, and
	 * adding aStart gives 1 to 49. A repeat is rejected and drawn again. Entries already in the
	 * list, such as hot picks, count toward iMax and stay.
	 */
	private void GenNum( int iMax ) {
	    int aStart = 1;
	    int aEnd = 49;
		Random aRandom = new Random();
		
		while ( arrGenNumbers.size() < iMax ) {
	    	long range = (long)aEnd - (long)aStart + 1;
		    long fraction = (long)(range * aRandom.nextDouble());
		    int randomNumber =  (int)(fraction + aStart);    
		    if (!arrGenNumbers.contains( randomNumber )) {
		    	arrGenNumbers.add( randomNumber );
		    }
		}
		String sResult = "";
		// Each number becomes two digits with a space on each side, so [3, 17] shows " 03  17 ".
		Collections.sort( arrGenNumbers);
		for ( Integer iNum : arrGenNumbers ) {
			sResult = sResult + " " + String.format("%02d", iNum) + " ";
		}
		txtResult.setText(sResult);
	}
	
	/**
	 * Fetches hot-number statistics for a month span and keeps the numbers drawn most often. Its
	 * onPostExecute then draws up to iGenMax of them before GenNum fills the rest of the iSys
	 * numbers.
	 */
	public class LoadResult extends AsyncTask<String, String, String> {
		
        Activity oCurrentActivity;
        int iTabNum;
        LayoutInflater oInflater;
        ViewGroup oContainer;
        
        private String sList_Url = "http://www.appserver.example/app/totosg/get_stat_byfilter_v3.php";

    	private String sIsVerValid = "";
    	private String sUpdate_Msg = "";
    	
    	private String sMth = "";
        private int iSys = 0;
        private List<TotoHotNum> oTotoHotNums = new ArrayList<TotoHotNum>();

        public LoadResult( Activity activity, String Mth, int iMax, int piSys ){
        	this.oCurrentActivity = activity;
        	this.sMth = Mth;
        	// Writes the fragment's field, not the task's, so onPostExecute reads it through the
        	// outer instance.
        	iGenMax = iMax;
        	this.iSys = piSys;
        }

        /**
         * Checks only that some network is active, not that the server answers.
         */
        public boolean isNetworkAvailable(Context context) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivity.getActiveNetworkInfo() != null;
        }
        
        @Override
        protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is non-cancelable, so the user cannot dismiss it while the request
                // runs; onPostExecute or onDestroy closes it.
                pDialog = new ProgressDialog( oCurrentActivity );
                pDialog.setMessage("Loading... Please Wait...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.show();
        }
        
        @Override
        protected String doInBackground(String... args) {
    		// Both lists are cleared before the network check, so a failed load leaves no stale
    		// picks behind.
    		oTotoHotNums.clear();
    		arrGenNumbers.clear();
    		
        	// With no active network the task returns null, which onPostExecute turns into the
        	// connection alert.
        	if (!isNetworkAvailable(oCurrentActivity)) {
        		return null;
        	}
    			List<NameValuePair> params = new ArrayList<NameValuePair>();
    			JSONParser jsonParser = new JSONParser();
    			
    			String sHash = "";
    			try {
    				// The query goes through AES256Cipher.AES_Encode and is sent as the hash
    				// parameter. If that call throws, the hash stays empty and the request is
    				// still made.
    				sHash = AES256Cipher.AES_Encode("month=" + this.sMth + "&page=" + Integer.toString(1) + "&req_date=" + _functions.getDateNow());
    			} catch (Exception e) {
    			}
    			
    			params.add(new BasicNameValuePair("hash", sHash));
    			params.add(new BasicNameValuePair("os", "and"));
    			
    			String json = jsonParser.makeHttpRequest(sList_Url, "GET",params);
    			try {
    				JSONObject jsonObject = new JSONObject(json);
    				// Reset only once the reply parses as JSON. A parse failure returns null
    				// instead, and the null branch of onPostExecute never reads message.
    				message = "";
    				 if (jsonObject != null) {  
	    				 boolean bIsSuccess = jsonObject.getBoolean("is_success");
	    				 if ( bIsSuccess ) {
	    					 String sResult_Value = jsonObject.getString("result_value");  //	get result text
	    					 if ( !sResult_Value.equals("") ) {
	    						 // split
	    						 String[] arrJson = sResult_Value.split("--Totosg--",-1);
	    						 
	    						 // parse hot numbers with their counts
	    						 JSONArray oJSONArray = new JSONArray(arrJson[0]);
	    						 // Only the section before the first separator is read. It is an
	    						 // array of objects, each with Toto_Num and Toto_Num_Count, and
	    						 // each number is stored as a two-digit string.
	    						 for ( int i = 0; i < oJSONArray.length(); i++) {
	    							 TotoHotNum oTotoHotNum = new TotoHotNum();
	    							 JSONObject oResult = oJSONArray.getJSONObject(i);
	    							 oTotoHotNum.Num = String.format("%02d", oResult.getInt("Toto_Num"));
	    							 oTotoHotNum.Num_Count = oResult.getString("Toto_Num_Count");
	    							 oTotoHotNums.add(oTotoHotNum);
	    						 }
	    						 
	    						 // filter - only keep numbers whose count is near the top count
	    						 int iTotalHeader = Integer.parseInt( oTotoHotNums.get(0).Num_Count );
	    						 // The threshold comes from the first entry's count. A count of 30
	    						 // gives ceil(30 / 1.5) + 1 = 21. Below 20 the division is between
	    						 // integers, so 15 gives 15 / 2 = 7, then 7 + 1 = 8. An empty
	    						 // array makes get(0) throw, and the catch turns that into null.
	    						 if (iTotalHeader >= 20 ) {
	    							 iTotalHeader = (int) Math.ceil( (iTotalHeader / 1.5) ) + 1;
	    						 } else {
	    							 iTotalHeader = (int) Math.ceil( (iTotalHeader / 2) ) + 1;
	    						 }
	    						 
	    						 // Removing through the iterator lets entries be dropped during
	    						 // the loop; any count below the threshold goes.
	    						 Iterator<TotoHotNum> iTotoHotNum = oTotoHotNums.iterator();
	    						 while (iTotoHotNum.hasNext()) {
	    							 TotoHotNum oTotoHotNum = iTotoHotNum.next();
	    							 if ( Integer.parseInt(oTotoHotNum.Num_Count ) < iTotalHeader ) {
	    								 iTotoHotNum.remove();
	    							 }
	    						 }
	    					 
	    					 }
	    				 } else {
	    					 // err_msg is read only when is_success is false.
	    					 message = jsonObject.getString("err_msg");
	    				 }
    				 }
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
    			// An empty reply counts as a failure, the same as a missing network.
    			return (json.equals("")) ? null : json;
        }
        
        /**
         * Closes the dialog, then shows an alert on null or the server message if one was set;
         * otherwise it makes the picks.
         */
        @Override
		protected void onPostExecute(String result) {
        	if (pDialog.isShowing()) {
                pDialog.dismiss();
        	}
        	if ( result == null ) {
        		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(oCurrentActivity);
				alertDialogBuilder.setTitle("Connection Lost");
				alertDialogBuilder.setMessage("Can't load data. Please check your internet connection or pull down to reload.")
						.setCancelable(false).setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {}
						});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
        	} else if (!message.equals("")) {
        		// The server reported a failure: its message is shown, and nothing is picked.
        		Toast.makeText(oCurrentActivity, message, Toast.LENGTH_LONG).show();
        	} else {
    
				// Activity.runOnUiThread runs the block at once here, since onPostExecute already
				// runs on the UI thread.
				oCurrentActivity.runOnUiThread(new Runnable() {
					public void run() {
						
						try
						{
						      // Picks a 1-based index into the kept hot numbers. range is the list
						      // size, so with 5 entries the index is 1 to 5, and get(index - 1)
						      // reads one entry, parsed back to an int.
						      int aStart = 1;
						      int aEnd = oTotoHotNums.size();
						      
						      Random aRandom = new Random();
						          
						      // stop once every hot number is taken
						      while ( arrGenNumbers.size() < iGenMax && arrGenNumbers.size() < oTotoHotNums.size() ) {
						    	  long range = (long)aEnd - (long)aStart + 1;
						    	  long fraction = (long)(range * aRandom.nextDouble());
						    	  int randomNumber =  (int)(fraction + aStart);    
						    	  randomNumber = Integer.parseInt( oTotoHotNums.get(randomNumber-1).Num );
						    	  if (!arrGenNumbers.contains( randomNumber )) {
						    		  arrGenNumbers.add( randomNumber );
						    	  }
						      }
						      
						      // fill up with random numbers
						      if ( arrGenNumbers.size() < iSys ) {
							      // GenNum adds random numbers from 1 to 49 not yet in the list
							      // until there are iSys, and shows them; the text built below
							      // repeats that on the full list. With iGenMax 4, three hot
							      // numbers kept and iSys 6, three hot and three random numbers
							      // are shown.
							      GenNum( iSys );
							  }
							  
							  // build result text
							  String sResult = "";
							  Collections.sort( arrGenNumbers);
							  for ( Integer iNum : arrGenNumbers ) {	
								  sResult = sResult + " " + String.format("%02d", iNum) + " ";
							  }
							  txtResult.setText(sResult);
						} catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				});
            }
        }
    }
	
	/**
	 * Sends the system size and the skip list, built from the number slider and switches, to the
	 * server. It shows the numbers returned, sorted, without drawing any locally, so the count
	 * shown is whatever the server sends.
	 */
	public class LoadSkipResult extends AsyncTask<String, String, String> {
		
        Activity oCurrentActivity;
        int iTabNum;
        LayoutInflater oInflater;
        ViewGroup oContainer;
        
        private String sList_Url = "http://www.appserver.example/app/totosg/getSkipResult_v3.php";

    	private String sIsVerValid = "";
    	private String sUpdate_Msg = "";
    	
    	private String sMth = "";
        private int iSys = 0;
        private String sSkip = "";
        private List<TotoHotNum> oTotoHotNums = new ArrayList<TotoHotNum>();

        public LoadSkipResult( Activity activity, String piSkip, int piSys ){
        	this.oCurrentActivity = activity;
        	this.sSkip = piSkip;
        	this.iSys = piSys;
        }

        public boolean isNetworkAvailable(Context context) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivity.getActiveNetworkInfo() != null;
        }
        
        @Override
        protected void onPreExecute() {
                super.onPreExecute();
                pDialog = new ProgressDialog( oCurrentActivity );
                pDialog.setMessage("Loading... Please Wait...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.show();
        }
        
        @Override
        protected String doInBackground(String... args) {
    		oTotoHotNums.clear();
    		// Clearing here means the reply's numbers are the only entries the display sees.
    		arrGenNumbers.clear();
    		
        	if (!isNetworkAvailable(oCurrentActivity)) {
        		return null;
        	}
    			List<NameValuePair> params = new ArrayList<NameValuePair>();
    			JSONParser jsonParser = new JSONParser();
    			
    			String sHash = "";
    			try {
    				// Uses the same encoding as LoadResult, with system, skip and page in the
    				// query.
    				sHash = AES256Cipher.AES_Encode("system=" + Integer.toString(iSys) + "&skip=" + sSkip + "&page=" + Integer.toString(1) + "&req_date=" + _functions.getDateNow());
    			} catch (Exception e) {
    			}
    			params.add(new BasicNameValuePair("hash", sHash));
    			params.add(new BasicNameValuePair("os", "and"));
    			
    			String json = jsonParser.makeHttpRequest(sList_Url, "GET",params);
    			try {
    				JSONObject jsonObject = new JSONObject(json);
    				message = "";
    				 if (jsonObject != null) {  
	    				 boolean bIsSuccess = jsonObject.getBoolean("is_success");
	    				 if ( bIsSuccess ) {
	    					 String sResult_Value = jsonObject.getString("result_value");  //	get result text
	    					 if ( !sResult_Value.equals("") ) {
	    						 // result_value is a JSON array of plain integers, appended
	    						 // straight to the shared list from the background thread. An
	    						 // empty result_value leaves the list empty and the result text
	    						 // blank.
	    						 JSONArray oJSONArray = new JSONArray(sResult_Value);
	    						 for ( int i = 0; i < oJSONArray.length(); i++) {
	    							 int iNum = oJSONArray.getInt(i);
	    							 arrGenNumbers.add(iNum);
	    						 }
	    					 }
	    				 } else {
	    					 message = jsonObject.getString("err_msg");
	    				 }
    				 }
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
    			return (json.equals("")) ? null : json;
        }
        
        /**
         * Has the same three outcomes as LoadResult's onPostExecute, but the success branch only
         * sorts and formats the list.
         */
        @Override
		protected void onPostExecute(String result) {
        	if (pDialog.isShowing()) {
                pDialog.dismiss();
        	}
        	if ( result == null ) {
        		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(oCurrentActivity);
				alertDialogBuilder.setTitle("Connection Lost");
				alertDialogBuilder.setMessage("Can't load data. Please check your internet connection or pull down to reload.")
						.setCancelable(false).setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {}
						});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
        	} else if (!message.equals("")) {
        		// The server reported a failure: its message is shown, and nothing is picked.
        		Toast.makeText(oCurrentActivity, message, Toast.LENGTH_LONG).show();
        	} else {
    
				oCurrentActivity.runOnUiThread(new Runnable() {
					public void run() {
						try
						{
							String sResult = "";
		  			        
		  			        Collections.sort( arrGenNumbers );
		  			        for ( Integer iNum : arrGenNumbers ) {
		  			        	sResult = sResult + " " + String.format("%02d", iNum) + " ";
		  			        }
							
							txtResult.setText(sResult);
						} catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				});
            }
        }
    }
}
