/*
 * Builds every row of one list screen where the user picks seven numbers from 1 to 49 and a match
 * count, then sees past draws with their hot numbers marked. getView decides by position alone.
 * Positions 0 to 12 are built in code: headings, seven number pickers, a match-count picker and a
 * Find button. Each later position renders the list item at that index as either a group title or
 * a draw row. Each picker reads its saved value from _functions, shows it as two digits, and
 * writes it back through _functions when a drag ends. Draw rows call search, which reads hot
 * numbers from the list item at index 12, so the list must hold entries for the fixed positions
 * too.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ice.tech.bo.TotoHotNum;
import ice.tech.bo.TotoResult;

import java.util.Arrays;
import java.util.List;

/**
 * An ArrayAdapter whose getView inflates its own layouts instead of using layoutResourceId.
 * Because getCount comes from the superclass, the size of the list decides how many rows appear,
 * and that count includes the fixed positions 0 to 12.
 */
public class Adpater_check extends ArrayAdapter<TotoResult> {

    /**
     * Must be an Activity. getView and both preference readers cast it to reach getLayoutInflater
     * and getPreferences, so any other Context fails with ClassCastException.
     */
    Context context;
    /**
     * Kept next to the value passed to the superclass; getView chooses its layouts by position,
     * not from this field.
     */
    int layoutResourceId;
    /**
     * Holds the caller's list reference, the same one passed to the superclass. getView reads
     * items from it by position, and search reads its item at index 12.
     */
    private List<TotoResult> oStatResults = null;

    /**
     * Passes the list to ArrayAdapter and keeps the same reference in oStatResults, so the
     * adapter's count and getView read one list.
     */
    public Adpater_check(Context context, int layoutResourceId, List<TotoResult> iItems) {
        super(context, layoutResourceId, iItems);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.oStatResults = iItems;
    }

    /**
     * Tag holder for a group title row, keeping the title TextView with the inflated view.
     */
    static class TotoResult_Title {
        TextView txtTitle;
    }

    /**
     * Tag holder for the rows at positions 0 to 12, each of which wraps the tblHottest TableLayout
     * that getView fills in code.
     */
    static class TotoResult_Table {
        TableLayout tblHotNum;
    }

    /**
     * Tag holder for a draw row: the draw number, the draw date and the seven drawn numbers, each
     * found once in the inflated history layout.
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
     * Reads the saved match count as a string under key MatchNum from this activity's private
     * preferences. Returns an empty string when nothing is stored.
     */
    private String getMatchNum() {
        SharedPreferences preferences = ((Activity) context).getPreferences(Context.MODE_PRIVATE);
        String sMatchNum = preferences.getString("MatchNum", "");

        if (sMatchNum.isEmpty())
            sMatchNum = ""; //default

        return sMatchNum;
    }

    /**
     * Reads the checked numbers stored as one comma-separated string under key CheckNum and splits
     * them. For example, "3,15,27" gives ["3", "15", "27"].
     */
    private List<String> getCheckNum() {
        SharedPreferences preferences = ((Activity) context).getPreferences(Context.MODE_PRIVATE);
        String sCheckNum = preferences.getString("CheckNum", "");
        List<String> items;

        // An empty stored string is reported as null, not as an empty list, so callers must check
        // for null before iterating.
        if (sCheckNum.isEmpty()) {
            items = null;
        } else {
            // Arrays.asList returns a fixed-size list backed by the split array: entries can be
            // replaced, but add and remove throw.
            items = Arrays.asList(sCheckNum.split(","));
        }

        return items;

    }

    /**
     * Every branch assigns row a freshly inflated layout, so convertView is never reused and each
     * call builds its row from scratch. Positions 0 to 12 never read their list item; positions
     * from 13 on render oStatResults.get(position).
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // Padding in pixels, applied to rows and labels: 10 on left and right, 15 on top and
        // bottom.
        final int iLeftRight = 10;
        final int iTopBottom = 15;
        // Column span for title cells. One label then stretches across the three cells a picker
        // row uses: label, value text and seek bar.
        final int iTotalCol = 3;
        // Maximum for the seven number pickers. Since the listeners raise 0 to 1, each picker
        // covers 1 to 49.
        final int iMaxTotalNums = 49;

        // View id counter that restarts at 0 on every call, so the label and value views in one
        // row get 0 and 1. Seek bars and the button use fixed ids instead.
        int id = 0;

        // Taken from the Activity, so inflated rows use that activity's theme.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        getMatchNum();

        // Position 0 is the top heading "Check Number": bold white text on a green bar that spans
        // all three columns.
        if (position == 0) {
            // Inflated with a null parent, so the root's XML layout parameters are not resolved
            // against the list.
            row = inflater.inflate(R.layout.frm_stat_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);
            // Clears any children the inflated table already has, so the heading becomes its only
            // row.
            tblHotNum.tblHotNum.removeAllViewsInLayout();

            TableRow oTableRow = new TableRow(context);
            oTableRow.setBackgroundColor(Color.parseColor("#B3C833"));

            TextView otextView;
            otextView = new TextView(context);
            otextView.setId(id++);
            otextView.setGravity(Gravity.CENTER);
            otextView.setTypeface(null, Typeface.BOLD);
            otextView.setText("Check Number");
            // getDimensionPixelSize already converts the dimension to pixels, and COMPLEX_UNIT_PX
            // applies the size unchanged, so it is not scaled a second time.
            otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView.setTextColor(context.getResources().getColor(android.R.color.white));

            TableRow.LayoutParams mainParam = new TableRow.LayoutParams();
            // A span of 3 lets this single heading cell cover all columns of the table.
            mainParam.span = iTotalCol;

            oTableRow.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView, mainParam);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            // The holder is stored as the tag, but getView never calls getTag, because each call
            // rebuilds the row.
            row.setTag(tblHotNum);
            // On Android, setOnClickListener marks the view clickable even when the listener is
            // null. This row therefore takes its own taps instead of passing them to the list's
            // item click handling.
            row.setOnClickListener(null);
        } else if (position == 1) {
            row = inflater.inflate(R.layout.frm_stat_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            TableRow oTableRow;
            oTableRow = new TableRow(context);

            TextView otextView;
            otextView = new TextView(context);
            otextView.setId(id++);
            otextView.setGravity(Gravity.LEFT);
            otextView.setTypeface(null, Typeface.BOLD);
            otextView.setText("Step 1 - Select Numbers");
            otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            TableRow.LayoutParams mainParam = new TableRow.LayoutParams();
            mainParam.span = iTotalCol;


            oTableRow.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView, mainParam);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else if (position == 2) {
            // Picker rows use frm_check_template_table and titles use frm_stat_template_table;
            // both layouts provide the tblHottest table.
            row = inflater.inflate(R.layout.frm_check_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            _functions oFunction = new _functions();
            // Read before any view is built, because it seeds both the shown text and the seek bar
            // position.
            Integer iNo1 = oFunction.getNo1((Activity)context);

            TableRow oTableRow;
            oTableRow = new TableRow(context);

            //No1
            TextView otextView1;
            otextView1 = new TextView(context);
            otextView1.setId(id++);
            otextView1.setGravity(Gravity.LEFT);
            otextView1.setText("No   1  - ");
            otextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView1.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView1);

            final TextView oTxtViewNum;
            oTxtViewNum = new TextView(context);
            oTxtViewNum.setId(id++);
            oTxtViewNum.setGravity(Gravity.LEFT);
            // %02d pads to two digits: a saved 7 shows as 07, and 23 stays 23.
            oTxtViewNum.setText(String.format( "%02d", iNo1));
            oTxtViewNum.setTypeface(null, Typeface.BOLD);
            oTxtViewNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            oTxtViewNum.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(oTxtViewNum);

            SeekBar oSeekBar = new SeekBar(context);
            // Fixed id 1001. The seven pickers take 1001 to 1007, which keeps their seek bars
            // apart from the small counter ids.
            oSeekBar.setId(1001);
            // setProgress below is clamped by the view to the range 0 to 49.
            oSeekBar.setMax(iMaxTotalNums);
            oSeekBar.setProgress(iNo1);
            // The listener is attached after the initial setProgress, so building the row triggers
            // no callback and stores nothing.
            oSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // The last value reported through onProgressChanged. Both touch callbacks read
                // this field rather than the bar itself.
                int progress = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                    progress = progresValue;
                    // Zero is not a valid pick: the text shows 01 and the bar moves to 1, which
                    // fires onProgressChanged again with 1. For example, dragging fully left
                    // leaves 01 on screen and the bar at 1.
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // At the start of a drag the same floor of 1 is applied to the last value
                    // recorded by onProgressChanged.
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The floor is applied once more before saving, so the value read from the bar
                    // below lies between 1 and 49.
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }

                    // Stored as a decimal string: a bar left at 23 is saved as "23", and getNo1
                    // reads it back the next time getView builds this position.
                    _functions oFunction = new _functions();
                    oFunction.storeNo1(context, Integer.toString(seekBar.getProgress()));
                }
            });
            oTableRow.addView(oSeekBar);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else if (position == 3) {
            row = inflater.inflate(R.layout.frm_check_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            _functions oFunction = new _functions();
            // Seeds both the shown text and the bar for the second number.
            Integer iNo2 = oFunction.getNo2((Activity)context);

            TableRow oTableRow;
            oTableRow = new TableRow(context);

            //No2
            TextView otextView1;
            otextView1 = new TextView(context);
            otextView1.setId(id++);
            otextView1.setGravity(Gravity.LEFT);
            otextView1.setText("No   2  - ");
            otextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView1.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView1);

            final TextView oTxtViewNum;
            oTxtViewNum = new TextView(context);
            oTxtViewNum.setId(id++);
            oTxtViewNum.setGravity(Gravity.LEFT);
            oTxtViewNum.setText(String.format( "%02d", iNo2));
            oTxtViewNum.setTypeface(null, Typeface.BOLD);
            oTxtViewNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            oTxtViewNum.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(oTxtViewNum);

            SeekBar oSeekBar = new SeekBar(context);
            oSeekBar.setId(1002);
            oSeekBar.setMax(iMaxTotalNums);
            oSeekBar.setProgress(iNo2);
            oSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progress = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                    progress = progresValue;
                    // Same floor as the first picker: 0 shows as 01 and the bar jumps to 1.
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }

                    // By the time the drag ends the floor has run, so storeNo2 always receives a
                    // value from 1 to 49.
                    _functions oFunction = new _functions();
                    oFunction.storeNo2(context, Integer.toString(seekBar.getProgress()));
                }
            });
            oTableRow.addView(oSeekBar);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else if (position == 4) {
            row = inflater.inflate(R.layout.frm_check_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            _functions oFunction = new _functions();
            Integer iNo3 = oFunction.getNo3((Activity)context);

            TableRow oTableRow;
            oTableRow = new TableRow(context);

            //No3
            TextView otextView1;
            otextView1 = new TextView(context);
            otextView1.setId(id++);
            otextView1.setGravity(Gravity.LEFT);
            otextView1.setText("No   3  - ");
            otextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView1.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView1);

            final TextView oTxtViewNum;
            oTxtViewNum = new TextView(context);
            oTxtViewNum.setId(id++);
            oTxtViewNum.setGravity(Gravity.LEFT);
            oTxtViewNum.setText(String.format( "%02d", iNo3));
            oTxtViewNum.setTypeface(null, Typeface.BOLD);
            oTxtViewNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            oTxtViewNum.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(oTxtViewNum);

            SeekBar oSeekBar = new SeekBar(context);
            oSeekBar.setId(1003);
            oSeekBar.setMax(iMaxTotalNums);
            oSeekBar.setProgress(iNo3);
            oSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progress = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                    progress = progresValue;
                    // A 0 reaching the third picker is shown as 01 and pushed up to 1.
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }

                    // Saves the third number as a string such as "12".
                    _functions oFunction = new _functions();
                    oFunction.storeNo3(context, Integer.toString(seekBar.getProgress()));
                }
            });
            oTableRow.addView(oSeekBar);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else if (position == 5) {
            row = inflater.inflate(R.layout.frm_check_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            _functions oFunction = new _functions();
            Integer iNo4 = oFunction.getNo4((Activity)context);

            TableRow oTableRow;
            oTableRow = new TableRow(context);

            //No4
            TextView otextView1;
            otextView1 = new TextView(context);
            otextView1.setId(id++);
            otextView1.setGravity(Gravity.LEFT);
            otextView1.setText("No   4  - ");
            otextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView1.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView1);

            final TextView oTxtViewNum;
            oTxtViewNum = new TextView(context);
            oTxtViewNum.setId(id++);
            oTxtViewNum.setGravity(Gravity.LEFT);
            oTxtViewNum.setText(String.format( "%02d", iNo4));
            oTxtViewNum.setTypeface(null, Typeface.BOLD);
            oTxtViewNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            oTxtViewNum.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(oTxtViewNum);

            SeekBar oSeekBar = new SeekBar(context);
            oSeekBar.setId(1004);
            oSeekBar.setMax(iMaxTotalNums);
            oSeekBar.setProgress(iNo4);
            oSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progress = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                    progress = progresValue;
                    // A 0 on the fourth picker is raised to 1 in both the text and the bar.
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }

                    // Saves the fourth number once the drag ends.
                    _functions oFunction = new _functions();
                    oFunction.storeNo4(context, Integer.toString(seekBar.getProgress()));
                }
            });
            oTableRow.addView(oSeekBar);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else if (position == 6) {
            row = inflater.inflate(R.layout.frm_check_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            _functions oFunction = new _functions();
            Integer iNo5 = oFunction.getNo5((Activity)context);

            TableRow oTableRow;
            oTableRow = new TableRow(context);

            //No5
            TextView otextView1;
            otextView1 = new TextView(context);
            otextView1.setId(id++);
            otextView1.setGravity(Gravity.LEFT);
            otextView1.setText("No   5  - ");
            otextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView1.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView1);

            final TextView oTxtViewNum;
            oTxtViewNum = new TextView(context);
            oTxtViewNum.setId(id++);
            oTxtViewNum.setGravity(Gravity.LEFT);
            oTxtViewNum.setText(String.format( "%02d", iNo5));
            oTxtViewNum.setTypeface(null, Typeface.BOLD);
            oTxtViewNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            oTxtViewNum.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(oTxtViewNum);

            SeekBar oSeekBar = new SeekBar(context);
            oSeekBar.setId(1005);
            oSeekBar.setMax(iMaxTotalNums);
            oSeekBar.setProgress(iNo5);
            oSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progress = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                    progress = progresValue;
                    // A 0 on the fifth picker is raised to 1.
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }

                    // Saves the fifth number once the drag ends.
                    _functions oFunction = new _functions();
                    oFunction.storeNo5(context, Integer.toString(seekBar.getProgress()));
                }
            });
            oTableRow.addView(oSeekBar);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else if (position == 7) {
            row = inflater.inflate(R.layout.frm_check_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            _functions oFunction = new _functions();
            Integer iNo6 = oFunction.getNo6((Activity)context);

            TableRow oTableRow;
            oTableRow = new TableRow(context);

            //No6
            TextView otextView1;
            otextView1 = new TextView(context);
            otextView1.setId(id++);
            otextView1.setGravity(Gravity.LEFT);
            otextView1.setText("No   6  - ");
            otextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView1.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView1);

            final TextView oTxtViewNum;
            oTxtViewNum = new TextView(context);
            oTxtViewNum.setId(id++);
            oTxtViewNum.setGravity(Gravity.LEFT);
            oTxtViewNum.setText(String.format( "%02d", iNo6));
            oTxtViewNum.setTypeface(null, Typeface.BOLD);
            oTxtViewNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            oTxtViewNum.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(oTxtViewNum);

            SeekBar oSeekBar = new SeekBar(context);
            oSeekBar.setId(1006);
            oSeekBar.setMax(iMaxTotalNums);
            oSeekBar.setProgress(iNo6);
            oSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progress = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                    progress = progresValue;
                    // A 0 on the sixth picker is raised to 1.
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }

                    // Saves the sixth number once the drag ends.
                    _functions oFunction = new _functions();
                    oFunction.storeNo6(context, Integer.toString(seekBar.getProgress()));
                }
            });
            oTableRow.addView(oSeekBar);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else if (position == 8) {
            row = inflater.inflate(R.layout.frm_check_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            _functions oFunction = new _functions();
            Integer iNo7 = oFunction.getNo7((Activity)context);

            TableRow oTableRow;
            oTableRow = new TableRow(context);

            //No7
            TextView otextView1;
            otextView1 = new TextView(context);
            otextView1.setId(id++);
            otextView1.setGravity(Gravity.LEFT);
            otextView1.setText("No   7  - ");
            otextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView1.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView1);

            final TextView oTxtViewNum;
            oTxtViewNum = new TextView(context);
            oTxtViewNum.setId(id++);
            oTxtViewNum.setGravity(Gravity.LEFT);
            oTxtViewNum.setText(String.format( "%02d", iNo7));
            oTxtViewNum.setTypeface(null, Typeface.BOLD);
            oTxtViewNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            oTxtViewNum.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(oTxtViewNum);

            SeekBar oSeekBar = new SeekBar(context);
            oSeekBar.setId(1007);
            oSeekBar.setMax(iMaxTotalNums);
            oSeekBar.setProgress(iNo7);
            oSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progress = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                    progress = progresValue;
                    // A 0 on the seventh picker is raised to 1.
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (progress == 0) {
                        oTxtViewNum.setText(String.format( "%02d", 1));
                        seekBar.setProgress(1);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }

                    // Saves the seventh number once the drag ends.
                    _functions oFunction = new _functions();
                    oFunction.storeNo7(context, Integer.toString(seekBar.getProgress()));
                }
            });
            oTableRow.addView(oSeekBar);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else if (position == 9) {
            row = inflater.inflate(R.layout.frm_stat_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            TableRow oTableRow = new TableRow(context);

            TextView otextView1;
            otextView1 = new TextView(context);
            otextView1.setId(id++);
            otextView1.setGravity(Gravity.LEFT);
            otextView1.setTypeface(null, Typeface.BOLD);
            otextView1.setText("Step 2 - Select Matchs");
            otextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            TableRow.LayoutParams mainParam = new TableRow.LayoutParams();
            mainParam.span = iTotalCol;

            oTableRow.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView1, mainParam);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else if (position == 10) {
            row = inflater.inflate(R.layout.frm_check_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            _functions oFunction = new _functions();
            // This is the getMatchNum of _functions, which returns an Integer; it is not the
            // adapter's own string reader of the same name.
            Integer iMatchNum = oFunction.getMatchNum((Activity)context);

            TableRow oTableRow = new TableRow(context);

            TextView otextView1 = new TextView(context);
            otextView1.setId(id++);
            otextView1.setGravity(Gravity.LEFT);
            otextView1.setText("Match - ");
            otextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView1.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView1);

            final TextView oTxtViewNum = new TextView(context);
            oTxtViewNum.setId(id++);
            oTxtViewNum.setGravity(Gravity.LEFT);
            oTxtViewNum.setText(String.format( "%02d", iMatchNum));
            oTxtViewNum.setTypeface(null, Typeface.BOLD);
            oTxtViewNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            oTxtViewNum.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(oTxtViewNum);

            SeekBar oSeekBar = new SeekBar(context);
            oSeekBar.setId(1008);
            // Maximum of 7. Together with the floor of 3 in the listener, the count ranges from 3
            // to 7.
            oSeekBar.setMax(7);
            oSeekBar.setProgress(iMatchNum);
            oSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progress = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                    progress = progresValue;
                    // Counts 0, 1 and 2 are raised to 3. For example, dragging to 2 shows 03 and
                    // sets the bar to 3, which then reports 3 through this callback.
                    if (progress < 3) {
                        oTxtViewNum.setText(String.format( "%02d", 3));
                        seekBar.setProgress(3);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // At the start of a drag, the last recorded count is raised to 3 if it is
                    // lower.
                    if (progress < 3) {
                        oTxtViewNum.setText(String.format( "%02d", 3));
                        seekBar.setProgress(3);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (progress < 3) {
                        oTxtViewNum.setText(String.format( "%02d", 3));
                        seekBar.setProgress(3);

                    } else {
                        oTxtViewNum.setText(String.format( "%02d", progress));
                    }

                    _functions oFunction = new _functions();
                    // Stores the count as a string such as "5" through storeMatchNum; by this
                    // point it is at least 3.
                    oFunction.storeMatchNum(context, Integer.toString(seekBar.getProgress()));
                }
            });

            oTableRow.addView(oSeekBar);
            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else if (position == 11) {
            row = inflater.inflate(R.layout.frm_check_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            TableRow oTableRow = new TableRow(context);
            TableRow.LayoutParams mainParam = new TableRow.LayoutParams();
            mainParam.span = iTotalCol;

            final Button btnFind = new Button(context);
            btnFind.setId(2001);
            btnFind.setText("Find");
            // setWidth takes pixels, so the button is 200 pixels wide on every screen density.
            btnFind.setWidth(200);
            // The button takes neither clicks nor focus, so a tap on it reaches the row and the
            // list. A focusable child in a list row would otherwise keep the list item from
            // receiving clicks.
            btnFind.setClickable(false);
            btnFind.setFocusable(false);
            btnFind.setFocusableInTouchMode(false);
            TextView otextView1;
            otextView1 = new TextView(context);
            otextView1.setId(id++);
            otextView1.setGravity(Gravity.LEFT);
            otextView1.setText("Match - ");
            otextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView1.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);

            // Only the button is placed in the row, with the three-column span.
            oTableRow.addView(btnFind,mainParam);

            // Unlike the other fixed rows, this one gets neither a tag nor
            // setOnClickListener(null), so the call that would mark the row clickable is never
            // made.
            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        } else if (position == 12) {
            row = inflater.inflate(R.layout.frm_stat_template_table, null);
            final TotoResult_Table tblHotNum = new TotoResult_Table();
            tblHotNum.tblHotNum = (TableLayout) row.findViewById(R.id.tblHottest);

            TableRow oTableRow = new TableRow(context);
            oTableRow.setBackgroundColor(Color.parseColor("#B3C833"));

            TextView otextView;
            otextView = new TextView(context);
            otextView.setId(id++);
            otextView.setGravity(Gravity.CENTER);
            otextView.setTypeface(null, Typeface.BOLD);
            otextView.setText("Result");
            otextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
            otextView.setTextColor(context.getResources().getColor(android.R.color.white));

            TableRow.LayoutParams mainParam = new TableRow.LayoutParams();
            mainParam.span = iTotalCol;

            oTableRow.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
            oTableRow.addView(otextView, mainParam);

            tblHotNum.tblHotNum.addView(oTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(tblHotNum);
            row.setOnClickListener(null);
        } else {

            // Passed as the third argument to every search call below.
            final int iTotalHeader=0;

            // Positions from 13 on render the list item at that same index. A list shorter than
            // position + 1 would throw here, although the superclass count keeps position inside
            // the list.
            final TotoResult oTotoResult = oStatResults.get(position);

            // A non-empty HeaderGroup marks a group title. Only items whose HeaderGroup is empty
            // are drawn as draw rows, and a null HeaderGroup would throw at this check.
            if (oTotoResult.HeaderGroup.equals("")) {

                row = inflater.inflate(R.layout.frm_history_template, null);

                TotoResult_Field holder = new TotoResult_Field();

                // Each field is looked up once in the freshly inflated history layout.
                holder.txtDrawNo = (TextView) row.findViewById(R.id.txtDrawNo);
                holder.txtDrawDate = (TextView) row.findViewById(R.id.txtDrawDate);
                holder.txtNo1 = (TextView) row.findViewById(R.id.txtNo1);
                holder.txtNo2 = (TextView) row.findViewById(R.id.txtNo2);
                holder.txtNo3 = (TextView) row.findViewById(R.id.txtNo3);
                holder.txtNo4 = (TextView) row.findViewById(R.id.txtNo4);
                holder.txtNo5 = (TextView) row.findViewById(R.id.txtNo5);
                holder.txtNo6 = (TextView) row.findViewById(R.id.txtNo6);
                holder.txtNo7 = (TextView) row.findViewById(R.id.txtNo7);

                holder.txtDrawNo.setText(oTotoResult.DrawNo);
                holder.txtDrawNo.setGravity(Gravity.CENTER);
                holder.txtDrawNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                // The draw number and date always get the light green rounded background. The
                // seven numbers get it only when search finds them among the hot numbers.
                holder.txtDrawNo.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightgreen));

                holder.txtDrawDate.setText(oTotoResult.DrawDate);
                holder.txtDrawDate.setGravity(Gravity.CENTER);
                holder.txtDrawDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                holder.txtDrawDate.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightgreen));

                holder.txtNo1.setText(oTotoResult.No1);
                holder.txtNo1.setGravity(Gravity.CENTER);
                holder.txtNo1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                // A hit gives this number the same light green background as the draw number; a
                // miss keeps the layout's own background.
                if (search(oTotoResult.No1,oStatResults,iTotalHeader)) {
                    holder.txtNo1.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightgreen));
                }
                holder.txtNo2.setText(oTotoResult.No2);
                holder.txtNo2.setGravity(Gravity.CENTER);
                holder.txtNo2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                if (search(oTotoResult.No2,oStatResults,iTotalHeader)) {
                    holder.txtNo2.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightgreen));
                }

                holder.txtNo3.setText(oTotoResult.No3);
                holder.txtNo3.setGravity(Gravity.CENTER);
                holder.txtNo3.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                // The third number is checked against the hot numbers the same way.
                if (search(oTotoResult.No3,oStatResults,iTotalHeader)) {
                    holder.txtNo3.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightgreen));
                }

                holder.txtNo4.setText(oTotoResult.No4);
                holder.txtNo4.setGravity(Gravity.CENTER);
                holder.txtNo4.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                if (search(oTotoResult.No4,oStatResults,iTotalHeader)) {
                    holder.txtNo4.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightgreen));
                }
                holder.txtNo5.setText(oTotoResult.No5);
                holder.txtNo5.setGravity(Gravity.CENTER);
                holder.txtNo5.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                // The fifth number is matched by substring, like the others.
                if (search(oTotoResult.No5,oStatResults,iTotalHeader)) {
                    holder.txtNo5.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightgreen));
                }
                holder.txtNo6.setText(oTotoResult.No6);
                holder.txtNo6.setGravity(Gravity.CENTER);
                holder.txtNo6.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                if (search(oTotoResult.No6,oStatResults,iTotalHeader)) {
                    holder.txtNo6.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightgreen));
                }
                holder.txtNo7.setText(oTotoResult.No7);
                holder.txtNo7.setGravity(Gravity.CENTER);
                holder.txtNo7.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                // The seventh number is checked last; each check scans the whole hot number list
                // again.
                if (search(oTotoResult.No7,oStatResults,iTotalHeader)) {
                    holder.txtNo7.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightgreen));
                }

                // Here the padding goes on the whole row rather than on single cells.
                row.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
                row.setTag(holder);
            }
            else {

                // Title row for a group: HeaderGroup shown centred in bold on a grey background.
                row = inflater.inflate(R.layout.frm_history_template_title, null);

                TotoResult_Title holder = new TotoResult_Title();

                holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
                holder.txtTitle.setText(oTotoResult.HeaderGroup);
                holder.txtTitle.setGravity(Gravity.CENTER);
                holder.txtTitle.setTypeface(null, Typeface.BOLD);
                holder.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

                // Marked not clickable and disabled, with a grey background that sets it apart
                // from draw rows.
                row.setClickable(false);
                row.setEnabled(false);
                row.setBackgroundColor(Color.parseColor("#CCCCCC"));

                row.setTag(holder);
                row.setOnClickListener(null);
            }
        }

        // Returns the row built in this call; nothing is kept for the next call.
        return row;
    }

    /**
     * Returns true when any hot number entry contains value as a substring, using String.contains.
     * So "07" matches a Num of "07" as well as any longer Num string that includes it, an empty
     * value matches the first entry, and a null value throws. The list needs at least 13 items,
     * and item 12 needs a non-null oHottestNum.
     */
    public static boolean search(String value, List<TotoResult> oTotoResults, int iTotalHeader) {

        // hot numbers are carried by the "Result" header item at position 12
        for (TotoHotNum oTotoHotNum : oTotoResults.get(12).oHottestNum) {
            // Stops at the first hit. An empty oHottestNum list falls through to false.
            if (oTotoHotNum.Num.contains(value)) {
                return true;
            }
        }
        return false;
    }


}
