/*
 * Renders lottery statistics into a ListView, picking a row layout by position. Position 0 builds
 * a table of the hottest numbers from item 0, with a header for each hit count. Position 1 builds
 * a table of the coldest numbers from item 1, then a result row listing the hit counts that reach
 * a threshold. Every later position shows either a draw with its seven numbers or a section title.
 * The threshold comes from the count of item 0's first hottest entry, and search applies the same
 * threshold to highlight hot drawn numbers, so positions 1 and beyond need that list to be
 * non-empty.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ice.tech.bo.TotoHotNum;
import ice.tech.bo.TotoResult;

import java.util.List;

public class Adpater_stat extends ArrayAdapter<TotoResult>{
	
	/**
	 * Must be an Activity, because getView casts it to get the layout inflater.
	 */
	Context context;
    int layoutResourceId;
    /**
     * The same list handed to the superclass; getView also reads items 0 and 1 directly, whatever
     * position it is building.
     */
    private List<TotoResult> oStatResults = null; 
    
    public Adpater_stat(Context context, int layoutResourceId, List<TotoResult> iItems) {
        super(context, layoutResourceId, iItems);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.oStatResults = iItems;
    }
    
    /**
     * convertView is never reused: each call inflates and fills a new view, and the holder stored
     * as its tag is never read back.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View viewChild = null;
    	// iColCount is the 1-based slot the next number takes in the current row; when it equals
    	// iTotalCol the row holds six numbers and is added to the table.
    	int iColCount = 1;
    	int iTotalCol = 6;
    	int iTopBottom = 15;
    	int iLeftRight = 10;
    	int iTotalHeader = 0;
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		// j gives each TextView made in this call an id counting up from 0, so ids are unique only
		// within one returned view.
		int j = 0;
		
		if (position == 0) {
			viewChild = inflater.inflate(R.layout.frm_stat_template_table, null);
			
			TotoResult_Table tblHotNum = new TotoResult_Table();
			tblHotNum.tblHotNum = (TableLayout) viewChild.findViewById(R.id.tblHottest);
			
	        // Clears whatever the inflated layout put in the table, so it holds only the rows
	        // added below.
	        tblHotNum.tblHotNum.removeAllViewsInLayout();
	        
	        String sHeaderGroup = "";
			
	        TableRow tableRowHeader = new TableRow(context);
		    tableRowHeader.setBackgroundColor(Color.parseColor("#4F7DBE"));
		    
		    TextView otextViewHeader = new TextView(context);
		    otextViewHeader.setId(j); j++;
		    otextViewHeader.setGravity(Gravity.CENTER);
		    otextViewHeader.setTypeface(null, Typeface.BOLD);
		    otextViewHeader.setText("Hottest Number");
		    otextViewHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		    otextViewHeader.setTextColor(context.getResources().getColor(android.R.color.white));
		    
		    // A span of iTotalCol stretches a header's single cell across all six number columns;
		    // this one params object serves every header row of the table.
		    TableRow.LayoutParams params = new TableRow.LayoutParams();
		    params.span = iTotalCol;

		    tableRowHeader.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
		    tableRowHeader.addView(otextViewHeader,params);
		    tblHotNum.tblHotNum.addView(tableRowHeader, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	        
			// Entries are grouped by runs of equal Num_Count, and each change of value starts a
			// new header, so entries with the same count must be next to each other to share one
			// header.
			iColCount = 1;
			TableRow tableRow = new TableRow(context);
	        for (int i = 0; i < oStatResults.get(position).oHottestNum.size(); i++) {
	            TotoHotNum oTotoHotNum = oStatResults.get(position).oHottestNum.get(i);
	            
	            if (!sHeaderGroup.equals(oTotoHotNum.Num_Count)) {
	            	// A partly filled row from the previous group is added first so two groups
	            	// never share a row; iColCount >= 2 means it holds at least one number.
	            	if (iColCount >=2) {
	                	tableRow.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
		    		    tblHotNum.tblHotNum.addView(tableRow, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		    		    iColCount = 1;
		    		    iTotalHeader += 1;
	                }
	            	
	            	sHeaderGroup = oTotoHotNum.Num_Count;
	                
	                TableRow tableRowHeader1 = new TableRow(context);
				    tableRowHeader1.setBackgroundColor(Color.parseColor("#A90032"));
				    TextView otextViewHeader1 = new TextView(context);
				    otextViewHeader1.setId(j); j++;
				    otextViewHeader1.setGravity(Gravity.CENTER);
				    otextViewHeader1.setTypeface(null, Typeface.BOLD);
				    // Only the exact string "1" takes the singular, e.g. "1 time" but "3 times".
				    if (oTotoHotNum.Num_Count.equals("1")) {
					    otextViewHeader1.setText(oTotoHotNum.Num_Count + " time - Repeat Hits Number");
				    } else {
					    otextViewHeader1.setText(oTotoHotNum.Num_Count + " times - Repeat Hits Number");
				    }
				    otextViewHeader1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
				    otextViewHeader1.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
			        tableRowHeader1.setBackgroundColor(Color.parseColor("#CCCCCC"));
			        tableRowHeader1.addView(otextViewHeader1, params);
			        
				    tblHotNum.tblHotNum.addView(tableRowHeader1, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				    
				    // The new group's numbers start on a fresh row under its header.
				    tableRow = new TableRow(context);
				    
	            }
	            
	            TextView otextView = new TextView(context);
	            otextView.setId(j); j++;
	            otextView.setGravity(Gravity.CENTER);
	            // Num is parsed and zero-padded to two digits, so "7" shows as 07; a non-numeric
	            // Num throws NumberFormatException out of getView.
	            otextView.setText(String.format("%02d", Integer.parseInt(oTotoHotNum.Num)));
	            otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	            
	            tableRow.addView(otextView);
	    		
	    		// Example: the sixth number leaves iColCount at 6, so the row is added and
	    		// counting restarts at 1; any other slot just advances.
	    		if (iColCount == iTotalCol) {
	    			tableRow.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
	    		    tblHotNum.tblHotNum.addView(tableRow, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	    		    tableRow = new TableRow(context);
	    		    iColCount = 1;
	    		} else {
	    			iColCount++;
	    		}
	            
	    		// On the last entry the open row is added however full it is, so a final group of,
	    		// say, two numbers still appears.
	    		if (oStatResults.get(position).oHottestNum.size() - 1 == i) {
	    			tableRow.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
	    		    tblHotNum.tblHotNum.addView(tableRow, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	    		}
	        }
	        
	        viewChild.setTag(tblHotNum);
	        // Setting a click listener, even null, marks the view clickable, so the row takes its
	        // own touches and the list does not treat them as item clicks.
	        viewChild.setOnClickListener(null);
		} else if (position == 1) {
			String sHeaderGroup = "";
			String sText = "";
			// k is the count of the first hottest entry, taken as the top count; this throws if
			// item 0 has no hottest entries.
			int k = Integer.parseInt(oStatResults.get(0).oHottestNum.get(0).Num_Count);
			int iLowHeader = 0;
			
			// The bar is one above the cut, as in search: k = 24 gives ceil(16.0) = 16, so 17; k =
			// 7 uses integer division 7 / 2 = 3 before ceil, so 4.
			if (k >= 20) {
				iLowHeader = (int) Math.ceil(k / 1.5);
				iLowHeader++;
			} else {
				iLowHeader = (int) Math.ceil(k / 2);
				iLowHeader++;
			}
			
			// A count that fails to parse ends the scan, and sText keeps the counts gathered
			// before it.
			try {
				// Walking from the end and recording each distinct count at or above the bar
				// builds sText as ",a,b,..."; if counts fall from start to end, they come out
				// rising, e.g. ",17,20,24".
				for (int i = oStatResults.get(0).oHottestNum.size() - 1; i >= 0; i--) {
					TotoHotNum oTotoHotNum = oStatResults.get(0).oHottestNum.get(i);
					if (!sHeaderGroup.equals(oTotoHotNum.Num_Count)) {
						sHeaderGroup = oTotoHotNum.Num_Count;
						if (Integer.parseInt(oTotoHotNum.Num_Count) >= iLowHeader) {
							sText += "," + sHeaderGroup;
						}
					}
				}
			} catch(Exception oException) {
				oException.printStackTrace();	
			}
			
			viewChild = inflater.inflate(R.layout.frm_stat_template_table, null);
			
			TotoResult_Table tblHotNum = new TotoResult_Table();
			tblHotNum.tblHotNum = (TableLayout) viewChild.findViewById(R.id.tblHottest);
			
	        tblHotNum.tblHotNum.removeAllViewsInLayout();
	        
	        TableRow tableRowHeader = new TableRow(context);
		    tableRowHeader.setBackgroundColor(Color.parseColor("#4F7DBE"));
		    
		    TextView otextViewHeader = new TextView(context);
		    otextViewHeader.setId(j); j++;
		    otextViewHeader.setGravity(Gravity.CENTER);
		    otextViewHeader.setTypeface(null, Typeface.BOLD);
		    otextViewHeader.setText("Coldest Number");
		    otextViewHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		    otextViewHeader.setTextColor(context.getResources().getColor(android.R.color.white));
		    
		    TableRow.LayoutParams params = new TableRow.LayoutParams();
		    params.span = iTotalCol;

		    tableRowHeader.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
		    tableRowHeader.addView(otextViewHeader,params);
		    tblHotNum.tblHotNum.addView(tableRowHeader, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		    
			iColCount = 1;
			TableRow tableRow = new TableRow(context);
			
			// With no coldest numbers a single "No Data Found" row is added; iColCount stays 1, so
			// the leftover-row check below adds nothing more.
			if (oStatResults.get(position).oColdestNum.size() == 0) {
				TextView otextViewNoData = new TextView(context);
		        otextViewNoData.setId(j); j++;
		        otextViewNoData.setGravity(Gravity.LEFT);
		        otextViewNoData.setText("No Data Found");
		        otextViewNoData.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		        otextViewNoData.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
		        tableRow.addView(otextViewNoData);
		        tblHotNum.tblHotNum.addView(tableRow, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
			
			// The coldest numbers come from the item at this position, item 1, while the threshold
			// above comes from item 0.
			for (TotoHotNum i : oStatResults.get(position).oColdestNum)
	        {
	        	TextView otextView = new TextView(context);
	        	otextView.setId(j); j++;
	            otextView.setGravity(Gravity.CENTER);
	            otextView.setText(String.format("%02d", Integer.parseInt(i.Num)));
	            otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	            tableRow.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
	            tableRow.addView(otextView);
	    		
	            if (iColCount == iTotalCol) {
	    			tblHotNum.tblHotNum.addView(tableRow, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	    			tableRow = new TableRow(context);
	    		    iColCount = 1;
	    		} else {
	    			iColCount++;
	    		}
	        }
			
			// An iColCount above 1 means the last row holds one to five numbers that have not been
			// added yet.
			if (iColCount > 1) {
				tableRow.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
			    tblHotNum.tblHotNum.addView(tableRow, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
			
			TableRow tableRowResult = new TableRow(context);
		    tableRowResult.setBackgroundColor(Color.parseColor("#4F7DBE"));
		    
		    TextView otextViewResult = new TextView(context);
		    otextViewResult.setId(j); j++;
		    otextViewResult.setGravity(Gravity.CENTER);
		    otextViewResult.setTypeface(null, Typeface.BOLD);
		    otextViewResult.setText("Result");
		    // replaceFirst drops the leading comma, so ",17,20,24" becomes "17,20,24"; if no count
		    // reached the bar, the list part is empty.
		    otextViewResult.setText("Result - " + sText.replaceFirst(",", "") + " times - Repeat Hits Number");
		    otextViewResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		    otextViewResult.setTextColor(context.getResources().getColor(android.R.color.white));
		    
		    tableRowResult.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
		    tableRowResult.addView(otextViewResult,params);
		    tblHotNum.tblHotNum.addView(tableRowResult, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		    
	        viewChild.setTag(tblHotNum);
	        viewChild.setOnClickListener(null);
		} else {
		
		
			String sHeaderGroup = "";
			for (int i = 0; i < oStatResults.get(0).oHottestNum.size(); i++) {
	            TotoHotNum oTotoHotNum = oStatResults.get(0).oHottestNum.get(i);
	            if (!sHeaderGroup.equals(oTotoHotNum.Num_Count)) {
	            	sHeaderGroup = oTotoHotNum.Num_Count;
	            }
			}
			
			// The same top count that position 1 uses; search turns it into its bar.
			iTotalHeader = Integer.parseInt(oStatResults.get(0).oHottestNum.get(0).Num_Count);
			
			TotoResult oTotoResult = oStatResults.get(position);
			
			// An empty HeaderGroup marks a draw row, and any other value is a section title shown
			// as its text.
			if (oTotoResult.HeaderGroup.equals("")) {
				viewChild = inflater.inflate(R.layout.frm_history_template, null);
	    		
				TotoResult_Field oTotoResult_Field = new TotoResult_Field();
	    		
				oTotoResult_Field.txtDrawNo = (TextView) viewChild.findViewById(R.id.txtDrawNo);
				oTotoResult_Field.txtDrawDate = (TextView) viewChild.findViewById(R.id.txtDrawDate);
				oTotoResult_Field.txtNo1 = (TextView) viewChild.findViewById(R.id.txtNo1);
				oTotoResult_Field.txtNo2 = (TextView) viewChild.findViewById(R.id.txtNo2);
				oTotoResult_Field.txtNo3 = (TextView) viewChild.findViewById(R.id.txtNo3);
				oTotoResult_Field.txtNo4 = (TextView) viewChild.findViewById(R.id.txtNo4);
				oTotoResult_Field.txtNo5 = (TextView) viewChild.findViewById(R.id.txtNo5);
				oTotoResult_Field.txtNo6 = (TextView) viewChild.findViewById(R.id.txtNo6);
				oTotoResult_Field.txtNo7 = (TextView) viewChild.findViewById(R.id.txtNo7);
				
		        oTotoResult_Field.txtDrawNo.setText(oTotoResult.DrawNo);
		        oTotoResult_Field.txtDrawNo.setGravity(Gravity.CENTER);
		        oTotoResult_Field.txtDrawNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		        // The draw number and date always get the light blue rounded background; the seven
		        // numbers get it only when search finds them hot.
		        oTotoResult_Field.txtDrawNo.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightblue));

		        oTotoResult_Field.txtDrawDate.setText(oTotoResult.DrawDate);
		        oTotoResult_Field.txtDrawDate.setGravity(Gravity.CENTER);
		        oTotoResult_Field.txtDrawDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		        oTotoResult_Field.txtDrawDate.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightblue));

		        oTotoResult_Field.txtNo1.setText(oTotoResult.No1);
		        oTotoResult_Field.txtNo1.setGravity(Gravity.CENTER);
		        oTotoResult_Field.txtNo1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		        // Each of the seven calls scans item 0's whole hottest list and rebuilds the
		        // threshold from iTotalHeader.
		        if (search(oTotoResult.No1, oStatResults, iTotalHeader)) {
		        	oTotoResult_Field.txtNo1.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightblue));
		        } 
		        
		        oTotoResult_Field.txtNo2.setText(oTotoResult.No2);
		        oTotoResult_Field.txtNo2.setGravity(Gravity.CENTER);
		        oTotoResult_Field.txtNo2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		        if (search(oTotoResult.No2, oStatResults, iTotalHeader)) {
		        	oTotoResult_Field.txtNo2.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightblue));
		        } 
		        
		        oTotoResult_Field.txtNo3.setText(oTotoResult.No3);
		        oTotoResult_Field.txtNo3.setGravity(Gravity.CENTER);
		        oTotoResult_Field.txtNo3.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		        if (search(oTotoResult.No3, oStatResults, iTotalHeader)) {
		        	oTotoResult_Field.txtNo3.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightblue));
		        } 
		        
		        oTotoResult_Field.txtNo4.setText(oTotoResult.No4);
		        oTotoResult_Field.txtNo4.setGravity(Gravity.CENTER);
		        oTotoResult_Field.txtNo4.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		        if (search(oTotoResult.No4, oStatResults, iTotalHeader)) {
		        	oTotoResult_Field.txtNo4.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightblue));
		        } 
		        
		        oTotoResult_Field.txtNo5.setText(oTotoResult.No5);
		        oTotoResult_Field.txtNo5.setGravity(Gravity.CENTER);
		        oTotoResult_Field.txtNo5.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		        if (search(oTotoResult.No5, oStatResults, iTotalHeader)) {
		        	oTotoResult_Field.txtNo5.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightblue));
		        } 
		        
		        oTotoResult_Field.txtNo6.setText(oTotoResult.No6);
		        oTotoResult_Field.txtNo6.setGravity(Gravity.CENTER);
		        oTotoResult_Field.txtNo6.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		        if (search(oTotoResult.No6, oStatResults, iTotalHeader)) {
		        	oTotoResult_Field.txtNo6.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightblue));
		        } 
		        
		        oTotoResult_Field.txtNo7.setText(oTotoResult.No7);
		        oTotoResult_Field.txtNo7.setGravity(Gravity.CENTER);
		        oTotoResult_Field.txtNo7.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
		        if (search(oTotoResult.No7, oStatResults, iTotalHeader)) {
		        	oTotoResult_Field.txtNo7.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightblue));
		        }
		        
		        viewChild.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
		        
	    		viewChild.setTag(oTotoResult_Field);
	        } else {
				viewChild = inflater.inflate(R.layout.frm_history_template_title, null);
	    		
				TotoResult_Title oTotoResult_Title = new TotoResult_Title();
				oTotoResult_Title.txtTitle = (TextView) viewChild.findViewById(R.id.txtTitle);

	            oTotoResult_Title.txtTitle.setText(oTotoResult.HeaderGroup);
	            oTotoResult_Title.txtTitle.setGravity(Gravity.CENTER);
	            oTotoResult_Title.txtTitle.setTypeface(null, Typeface.BOLD);
	            oTotoResult_Title.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	            
	    		// Title rows are disabled so they read as dividers between draws rather than items
	    		// to pick.
	    		viewChild.setClickable(false);
	    		viewChild.setEnabled(false);
	    		viewChild.setBackgroundColor(Color.parseColor("#CCCCCC"));
	    		
	    		viewChild.setTag(oTotoResult_Title);
	    		viewChild.setOnClickListener(null);
	        }
		}
        
        return viewChild;
    } 
    
    // a number is hot when its hit count reaches the threshold derived from the top hit count
    static public boolean search(String value, List<TotoResult> oTotoResults, int iTotalHeader)
    {
    	// The bar is the one shown by position 1 of getView: 20 or more gives ceil(n / 1.5), fewer
    	// gives integer n / 2, and a count must reach that plus one; n = 24 needs 17, n = 7 needs
    	// 4.
    	boolean bFound = false;
    	int iLowHeader = 0;
    	if (iTotalHeader >= 20) {
    		iLowHeader = (int) Math.ceil(iTotalHeader / 1.5);
    	} else {
    		iLowHeader = iTotalHeader / 2;
    	}
    	
        // Only item 0's hottest list is searched; the first qualifying entry ends the scan, and a
        // Num_Count that is not an integer throws NumberFormatException.
        for (TotoHotNum i : oTotoResults.get(0).oHottestNum)
        {
            if (i.Num.contains(value) && Integer.parseInt(i.Num_Count) >= iLowHeader + 1)
            {
            	bFound = true;
                break;
            }
        }
        return bFound;
    }
    
	/**
	 * Holder for a draw row's views, set as the row's tag.
	 */
	static class TotoResult_Field {
		TextView txtDrawNo;
		TextView txtDrawDate;
		TextView txtNo1;
		TextView txtNo2;
		TextView txtNo3;
		TextView txtNo4;
		TextView txtNo5;
		TextView txtNo6;
		TextView txtNo7;
    }
    
    /**
     * Holder for a section title row's single text view.
     */
    static class TotoResult_Title {
		TextView txtTitle;
    }	
    
    /**
     * Holder for the table that positions 0 and 1 fill with number rows.
     */
    static class TotoResult_Table {
    	TableLayout tblHotNum;
	}
}
