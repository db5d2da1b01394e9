/*
 * Shows the about screen: it sets the action bar title and puts a fixed disclaimer into the
 * section_label text view at the app's normal font size.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

public class Frm_about_activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm_about);
		
		getActionBar().setTitle("About");
        
        String sDis = "Disclaimer: \n\nThe author of this app is not affiliated with Singapore Pools, it is purely released for users to check their results. \n\nWe are not responsible for any mistakes displayed or networking failure. \n\nAlso we do not guarantee regular operation and contents of the application function or services. \n\nWe do not take any responsibility for any failure, penalty or damage caused by using the application.";
		TextView textView = (TextView) findViewById(R.id.section_label);
		textView.setText(sDis);
		// The dimension is read in pixels and applied as a pixel size, so it is not scaled a
		// second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_font_size));
	}

}
