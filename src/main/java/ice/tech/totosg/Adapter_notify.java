/*
 * Builds list rows for jackpot entries, each showing the entry's jackpot amount in bold dark red
 * and its draw date, both at the normal font size. getView looks up the entry by position in the
 * list passed to the constructor and fills a holder with the row's two text views.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ice.tech.bo.Jackpot;

import java.util.List;

public class Adapter_notify extends ArrayAdapter<Jackpot> {

    Context context;
    int layoutResourceId;
    List<Jackpot> data = null;

    public Adapter_notify(Context context, int layoutResourceId, List<Jackpot> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The stored context must be an Activity, because the cast here throws otherwise.
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        // A new row is inflated on every call, so the passed convertView is never reused, and the
        // holder set as its tag is not read back in this class.
        convertView = inflater.inflate(R.layout.frm_notification_template, null);

        JackpotHolder holder = new JackpotHolder();
        holder.txtJackpot = (TextView)convertView.findViewById(R.id.txtJackpot);
        // getDimensionPixelSize already returns pixels, so the size is applied in the raw pixel
        // unit to avoid scaling it a second time.
        holder.txtJackpot.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));
        holder.txtJackpot.setTypeface(null, Typeface.BOLD);
        holder.txtJackpot.setTextColor(Color.parseColor("#9E3544"));

        holder.txtDraw_Date = (TextView)convertView.findViewById(R.id.txtDraw_Date);
        holder.txtDraw_Date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_font_size));

        convertView.setTag(holder);

        Jackpot oJackpot = data.get(position);
        holder.txtJackpot.setText(oJackpot.jackpot);
        holder.txtDraw_Date.setText(oJackpot.draw_date);

        return convertView;

    }

    static class JackpotHolder {
        TextView txtJackpot;
        TextView txtDraw_Date;
    }

}
