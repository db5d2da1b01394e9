/*
 * Hosts a Frm_result_fragment for the draw number passed in the "ARM_DRAW_NUM" extra, inside a
 * FrameLayout built in code.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Frm_result_activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        // The layout resource id serves as the frame's view id, and the transaction below adds the
        // fragment under that same id.
        frame.setId(R.layout.frm_result);
        setContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // On recreation the fragment manager restores the fragment already added, so adding only
        // on first creation avoids a second copy.
        if (savedInstanceState == null) {
        	String sDrawNo = getIntent().getStringExtra("ARM_DRAW_NUM");
        	Fragment newFragment = Frm_result_fragment.newInstance(sDrawNo);
        	FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.layout.frm_result, newFragment).commit();
        }
	}
}
