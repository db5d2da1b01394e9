/*
 * Builds rows for a list of draw results in three shapes: a fixed orange title row at position 0,
 * grey group title rows for items with a non-empty HeaderGroup, and result rows with the draw
 * number, date and seven numbers. getView chooses the shape from the position and the item's
 * HeaderGroup. It then inflates a fresh layout, fills a matching holder and stores that holder as
 * the view's tag. Every text is centered and sized in raw pixels from the normal font size
 * dimension.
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
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ice.tech.bo.TotoResult;

import java.util.List;

public class Adpater_history extends ArrayAdapter<TotoResult> {

    Context context;
    int layoutResourceId;
    List<TotoResult> data = null;

    /**
     * data keeps the same list reference given here, so each row reads its item from the list as
     * it stands when the row is drawn.
     */
    public Adpater_history(Context context, int layoutResourceId, List<TotoResult> iItems) {
        super(context, layoutResourceId, iItems);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = iItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Padding in pixels for result rows: 30 above and below, none at the sides.
        int iTopBottom = 30, iLeftRight = 0;

        // The context must be an Activity, or this cast throws.
        LayoutInflater oLayoutInflater = ((Activity)context).getLayoutInflater();
        // The item is fetched even for position 0, whose fields are never shown. For later
        // positions its HeaderGroup must not be null, because the row shape is chosen by calling
        // equals on it.
        TotoResult oTotoResult = data.get(position);

        // Position 0 always becomes the title row reading Result, whatever item sits at index 0.
        if (position == 0) {

            // Each call inflates a new view with no parent, so the incoming convertView is not
            // reused.
            convertView = oLayoutInflater.inflate(R.layout.frm_history_template_title, null);

            TotoResult_Title holder = new TotoResult_Title();
            holder.txtTitle = (TextView)convertView.findViewById(R.id.txtTitle);
            holder.txtTitle.setText("Result");
            holder.txtTitle.setGravity(Gravity.CENTER);
            holder.txtTitle.setTypeface(null, Typeface.BOLD);
            holder.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

            // The header view is disabled and given the orange background that sets it apart from
            // the grey group titles.
            convertView.setClickable(false);
            convertView.setEnabled(false);
            convertView.setBackgroundColor(Color.parseColor("#F3AF42"));
            convertView.setTag(holder);
            convertView.setOnClickListener(null);

        }
        else {

            // an empty header group marks a regular result row, otherwise a group title row
            if (oTotoResult.HeaderGroup.equals("")) {

                // Result rows use the layout with nine text views, all looked up before any is
                // filled.
                convertView = oLayoutInflater.inflate(R.layout.frm_history_template, null);

                TotoResult_Field holder = new TotoResult_Field();
                holder.txtDrawNo = (TextView)convertView.findViewById(R.id.txtDrawNo);
                holder.txtDrawDate = (TextView)convertView.findViewById(R.id.txtDrawDate);
                holder.txtNo1 = (TextView)convertView.findViewById(R.id.txtNo1);
                holder.txtNo2 = (TextView)convertView.findViewById(R.id.txtNo2);
                holder.txtNo3 = (TextView)convertView.findViewById(R.id.txtNo3);
                holder.txtNo4 = (TextView)convertView.findViewById(R.id.txtNo4);
                holder.txtNo5 = (TextView)convertView.findViewById(R.id.txtNo5);
                holder.txtNo6 = (TextView)convertView.findViewById(R.id.txtNo6);
                holder.txtNo7 = (TextView)convertView.findViewById(R.id.txtNo7);

                holder.txtDrawNo.setText(oTotoResult.DrawNo);
                holder.txtDrawNo.setGravity(Gravity.CENTER);
                holder.txtDrawNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

                // setBackground exists only from Jelly Bean on, so older devices get the same
                // rounded light orange drawable through setBackgroundDrawable.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.txtDrawNo.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightorange));
                } else {
                    holder.txtDrawNo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_rounded_lightorange));
                }

                holder.txtDrawDate.setText(oTotoResult.DrawDate);
                holder.txtDrawDate.setGravity(Gravity.CENTER);
                holder.txtDrawDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.txtDrawDate.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightorange));
                } else {
                    holder.txtDrawDate.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_rounded_lightorange));
                }

                // Numbers 1 to 6 get only text, centering and size. Only the draw number, draw
                // date and number 7 receive the rounded background, which sets number 7 apart from
                // the rest.
                holder.txtNo1.setText(oTotoResult.No1);
                holder.txtNo1.setGravity(Gravity.CENTER);
                holder.txtNo1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

                holder.txtNo2.setText(oTotoResult.No2);
                holder.txtNo2.setGravity(Gravity.CENTER);
                holder.txtNo2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                holder.txtNo3.setText(oTotoResult.No3);
                holder.txtNo3.setGravity(Gravity.CENTER);
                holder.txtNo3.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                holder.txtNo4.setText(oTotoResult.No4);
                holder.txtNo4.setGravity(Gravity.CENTER);
                holder.txtNo4.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                holder.txtNo5.setText(oTotoResult.No5);
                holder.txtNo5.setGravity(Gravity.CENTER);
                holder.txtNo5.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                holder.txtNo6.setText(oTotoResult.No6);
                holder.txtNo6.setGravity(Gravity.CENTER);
                holder.txtNo6.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                holder.txtNo7.setText(oTotoResult.No7);
                holder.txtNo7.setGravity(Gravity.CENTER);
                holder.txtNo7.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.txtNo7.setBackground(context.getResources().getDrawable(R.drawable.textview_rounded_lightorange));
                } else {
                    holder.txtNo7.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_rounded_lightorange));
                }
                // Example: with iTopBottom 30 and iLeftRight 0, the row gets 30 px above and below
                // its content and none at either side.
                convertView.setPadding(iLeftRight, iTopBottom, iLeftRight, iTopBottom);
                convertView.setTag(holder);

            }
            else {

                // A group title row reuses the title layout with the HeaderGroup text and a grey
                // background instead of the orange used at position 0.
                convertView = oLayoutInflater.inflate(R.layout.frm_history_template_title, null);

                TotoResult_Title holder = new TotoResult_Title();
                holder.txtTitle = (TextView)convertView.findViewById(R.id.txtTitle);
                holder.txtTitle.setText(oTotoResult.HeaderGroup);
                holder.txtTitle.setGravity(Gravity.CENTER);
                holder.txtTitle.setTypeface(null, Typeface.BOLD);
                holder.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

                convertView.setClickable(false);
                convertView.setEnabled(false);
                convertView.setBackgroundColor(Color.parseColor("#CCCCCC"));
                convertView.setTag(holder);
                convertView.setOnClickListener(null);

            }

        }

        return convertView;

    }

    /**
     * Holds the nine text views of one result row: draw number, draw date and the seven drawn
     * numbers.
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
     * Holds the single text view shared by both the position-0 title row and the group title rows.
     */
    static class TotoResult_Title {
        TextView txtTitle;
    }

}
