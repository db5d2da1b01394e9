/*
 * Shows the next jackpot amount and draw date from a Jackpot extra, then draws six distinct lucky
 * numbers from 1 to 49 and shows them sorted. All of the work happens in onCreate. It styles the
 * header, amount, date and lucky-number text views and fills them from the extra. It also loads a
 * banner ad and wires a share button that sends the jackpot text to any app that handles
 * ACTION_SEND. Without the extra, the screen keeps the bare layout and none of this runs.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ice.tech.bo.Jackpot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Frm_jackpot_activity extends Activity {
	
	/**
	 * Holds the distinct numbers drawn so far; the loop below keeps drawing until it has iMax
	 * entries.
	 */
	private ArrayList<Integer> arrGenNumbers = new ArrayList<Integer>();
	/**
	 * Read from the "Msg" extra, which GcmIntentService sets when it builds its notification; the
	 * share listener reads it again when tapped.
	 */
	private Jackpot mItem;

    @Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        setContentView(R.layout.frm_jackpot); 
       
        mItem = (Jackpot) getIntent().getSerializableExtra("Msg");
        if (mItem == null)
        {
        	// setContentView has already run, so the plain, unfilled layout stays on screen.
        	return;
        }
        else {
        	/** CREATE AD MOB **/
        	AdView adView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            /** END CREATE AD MOB **/
            
            getActionBar().setTitle("Singapore Toto Jackpot");

            /* Assign format for jackpot header textview */
            TextView txtJpHdr = (TextView) findViewById(R.id.txtJpHdr);
            txtJpHdr.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            txtJpHdr.setTypeface(null, Typeface.BOLD);
        	txtJpHdr.setGravity(Gravity.CENTER);
        	txtJpHdr.setBackgroundColor(Color.parseColor("#A90032"));
        	txtJpHdr.setTextColor(getResources().getColor(android.R.color.white));
            txtJpHdr.setPadding(10, 15, 10, 15);
        	txtJpHdr.setText("NEXT JACKPOT");
        	
            /* Assign format for jackpot amt textview */
            TextView txtJpAmt = (TextView) findViewById(R.id.txtJpAmt);
            txtJpAmt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.jackpot_font_size));
        	txtJpAmt.setTypeface(null, Typeface.BOLD);
        	txtJpAmt.setGravity(Gravity.CENTER);
        	txtJpAmt.setTextColor(Color.parseColor("#9E3544"));
        	txtJpAmt.setText(mItem.jackpot);
        	
        	TextView txtJpDrawDate = (TextView) findViewById(R.id.txtJpDrawDate);
            txtJpDrawDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            txtJpDrawDate.setGravity(Gravity.CENTER);
        	txtJpDrawDate.setText(mItem.draw_date);
        	
        	TextView txtLuckyHdr = (TextView) findViewById(R.id.txtLuckyHdr);
        	txtLuckyHdr.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
        	txtLuckyHdr.setTypeface(null, Typeface.BOLD);
        	txtLuckyHdr.setGravity(Gravity.CENTER);
        	txtLuckyHdr.setBackgroundColor(Color.parseColor("#A90032"));
        	txtLuckyHdr.setTextColor(getResources().getColor(android.R.color.white));
        	txtLuckyHdr.setPadding(10, 15, 10, 15);
        	txtLuckyHdr.setText("YOUR LUCKY NUMBER");
        	
        	TextView txtLuckyNum = (TextView) findViewById(R.id.txtLuckyNum);
        	txtLuckyNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.jackpot_font_size));
        	txtLuckyNum.setGravity(Gravity.CENTER);
        	txtLuckyNum.setPadding(10, 15, 10, 15);
        	// Placeholder only; the generated numbers replace this text at the end of onCreate.
        	txtLuckyNum.setText("YOUR LUCKY NUMBERS");
        	
        	int aStart = 1;
			int aEnd = 49;
			int iMax = 6;
			Random aRandom = new Random();

			/* Get the range, casting to long to avoid overflow problems */
			while (arrGenNumbers.size() < iMax) {
				long range = (long) aEnd - (long) aStart + 1;
				/*
				 * compute a fraction of the range, 0 <= frac < range
				 */
				long fraction = (long) (range * aRandom.nextDouble());
				// range is 49 for 1..49 and nextDouble lies in [0,1), so fraction runs 0..48 and
				// the number 1..49; e.g. nextDouble 0.5 gives fraction 24 and number 25.
				int randomNumber = (int) (fraction + aStart);
				// A repeated number is dropped and the loop draws again, so the six shown are
				// distinct.
				if (!arrGenNumbers.contains(randomNumber))
				{
					arrGenNumbers.add(randomNumber);
				}
			}
			
			String sResult = "";
			// Sorted ascending, then each number is padded to two digits with a space on each
			// side, so 3, 17 and 25 read " 03  17  25 ".
			Collections.sort(arrGenNumbers);
			for ( Integer iNum : arrGenNumbers ) {
				sResult += " " + String.format("%02d", iNum) + " ";
			}
			
			txtLuckyNum.setText(sResult);
			
			Button btnShare = (Button) findViewById(R.id.btnShare);
			btnShare.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND); 
					shareIntent.setType("text/plain");
					// The shared text is the jackpot amount and draw date, then " via " and a
					// fixed store link.
					String shareBody = mItem.jackpot + " " + mItem.draw_date + " via "; 
					String shareUrl = "https://play.google.com/store/apps/details?id=ice.tech.totosg";
					shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + shareUrl);
					// Request code 0; the chooser of the receiving app is left to the system.
					startActivityForResult(shareIntent, 0);
					}}
			     );
       }
    } 
}
