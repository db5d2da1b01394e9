/*
 * Shows a list that starts with twelve fixed rows and, on request, adds the user's seven saved
 * numbers and the past draws that a remote service matches against them. onCreateView builds the
 * fixed rows and onActivityCreated binds an Adpater_check to oCheckedNum. Tapping any of the first
 * twelve rows starts LoadResult. That task shows a blocking progress dialog, rebuilds oCheckedNum
 * off the UI thread, and then binds a new adapter on the UI thread. Taps on later rows open
 * Frm_result_activity for that row's draw number.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import ice.tech.bo.TotoHotNum;
import ice.tech.bo.TotoResult;
import ice.tech.helper.JSONParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Frm_check_fragment extends ListFragment {
    private View rootView;
    private List<TotoHotNum> oTotoHotNums = new ArrayList<TotoHotNum>();
    private List<TotoHotNum> oTotoColdNums = new ArrayList<TotoHotNum>();

    /**
     * Rows backing the list: indexes 0 to 11 are the fixed rows, a load puts the saved-number row
     * at index 12 and the draw rows after it. LoadResult replaces this reference instead of
     * editing the list the current adapter holds.
     */
    private List<TotoResult> oCheckedNum = new ArrayList<TotoResult>();
    private Adpater_check adapter;
    /**
     * Label of the month header added last, for example "MAR 2015"; a draw whose label differs
     * starts a new header. It is reset at the start of each load, so the first draw always gets a
     * header.
     */
    private String sHeaderGroup = "";
    private int iGenMax = 0;
    /**
     * Progress dialog of the most recent LoadResult; each load replaces it, and both onPostExecute
     * and onDestroy dismiss whatever it holds.
     */
    private ProgressDialog pDialog = null;

    public Frm_check_fragment() {
    }

    public static Frm_check_fragment newInstance() {
        Frm_check_fragment fragment = new Frm_check_fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fixed rows exist before the view is inflated, so the adapter made in
        // onActivityCreated has them to show.
        CreateStructure();
        rootView = inflater.inflate(R.layout.frm_check, container, false);

        return rootView;
    }

    /**
     * Clears oCheckedNum before refilling it, so a second call never stacks another set of fixed
     * rows; the background load calls it on the list it has just created.
     */
    private void CreateStructure() {
        oCheckedNum.clear();

        // Twelve fixed rows at the top of the list; results are appended after them
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
        oCheckedNum.add(new TotoResult());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // frm_check, the fragment's own layout, is also passed to the adapter as its row layout.
        adapter = new Adpater_check(getActivity(),
                R.layout.frm_check, oCheckedNum);

        // LoadResult fills a new oCheckedNum list, which its onPostExecute binds to a new adapter.
        setListAdapter(adapter);
    }

    // The loading dialog closes with the screen, not with a load that ends after it.
    @Override
    public void onDestroy() {
        // pDialog stays null until the first load starts, hence the check.
        if (pDialog != null)
            pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Indexes 0 to 11 are the fixed rows and each starts a new load; every later row, the
        // saved-number row at 12 included, opens the result screen with its DrawNo as
        // ARM_DRAW_NUM.
        if (position < 12) {
            new LoadResult(getActivity()).execute();
        } else {
            Intent myIntent = new Intent(getActivity(), Frm_result_activity.class);
            myIntent.putExtra("ARM_DRAW_NUM", oCheckedNum.get(position).DrawNo);
            startActivity(myIntent);
        }
    }

    /**
     * The value doInBackground returns picks the outcome in onPostExecute: null for no network or
     * any exception, the server's err_msg when is_success is false, and the raw JSON text
     * otherwise.
     */
    public class LoadResult extends AsyncTask<String, String, String> {

        int iTabNum;
        ViewGroup oContainer;
        LayoutInflater oInflater;

        // url to make request
        private String sList_Url = "https://www.toto-api.example/app/totosg/getcheck_byfilter_v3.php";

        private String sIsVerValid = "";
        private String sUpdate_Msg = "";
        private String sMth = "";
        Activity oCurrentActivity;

        public LoadResult(Activity activity) {
            oCurrentActivity = activity;
        }

        /**
         * True when the system reports an active network; without one the request is skipped and
         * the task returns null.
         */
        public boolean isNetworkAvailable(Context context) {
            final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            return connectivityManager.getActiveNetworkInfo() != null;
        }

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(oCurrentActivity);
            pDialog.setMessage("Loading... Please Wait...");
            pDialog.setIndeterminate(false);
            // Back cannot dismiss it, so the list stays blocked until onPostExecute or onDestroy
            // closes it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(String... args) {

            String json = "";
            try {
                // The list and the month-header state are reset before anything else, so an early
                // return for no network still leaves only the twelve fixed rows. The task fills new
                // lists, which onPostExecute binds, so the lists the list view shows are not changed
                // off the UI thread.
                oCheckedNum = new ArrayList<TotoResult>();
                CreateStructure();
                sHeaderGroup = "";

                oTotoHotNums = new ArrayList<TotoHotNum>();

                if (!isNetworkAvailable(oCurrentActivity)) {
                    return null;
                }
                // Read the seven saved numbers to check
                String sNo1 = Integer.toString(new _functions().getNo1(getActivity()));
                TotoHotNum oTotoHotNum = new TotoHotNum();
                oTotoHotNum.Num = String.format("%02d", Integer.parseInt(sNo1));
                oTotoHotNums.add(oTotoHotNum);

                String sNo2 = Integer.toString(new _functions().getNo2(getActivity()));
                oTotoHotNum = new TotoHotNum();
                oTotoHotNum.Num = String.format("%02d", Integer.parseInt(sNo2));
                oTotoHotNums.add(oTotoHotNum);

                String sNo3 = Integer.toString(new _functions().getNo3(getActivity()));
                oTotoHotNum = new TotoHotNum();
                oTotoHotNum.Num = String.format("%02d", Integer.parseInt(sNo3));
                oTotoHotNums.add(oTotoHotNum);

                String sNo4 = Integer.toString(new _functions().getNo4(getActivity()));
                oTotoHotNum = new TotoHotNum();
                oTotoHotNum.Num = String.format("%02d", Integer.parseInt(sNo4));
                oTotoHotNums.add(oTotoHotNum);

                String sNo5 = Integer.toString(new _functions().getNo5(getActivity()));
                oTotoHotNum = new TotoHotNum();
                oTotoHotNum.Num = String.format("%02d", Integer.parseInt(sNo5));
                oTotoHotNums.add(oTotoHotNum);

                String sNo6 = Integer.toString(new _functions().getNo6(getActivity()));
                oTotoHotNum = new TotoHotNum();
                oTotoHotNum.Num = String.format("%02d", Integer.parseInt(sNo6));
                oTotoHotNums.add(oTotoHotNum);

                String sNo7 = Integer.toString(new _functions().getNo7(getActivity()));
                oTotoHotNum = new TotoHotNum();
                oTotoHotNum.Num = String.format("%02d", Integer.parseInt(sNo7));
                oTotoHotNums.add(oTotoHotNum);


                // One row carries the seven labels as oHottestNum and lands at index 12, right
                // after the fixed rows.
                TotoResult oTotoResult = new TotoResult();
                oTotoResult.oHottestNum = oTotoHotNums;
                oCheckedNum.add(oTotoResult);

                // Quoted, comma-separated list; saved numbers 3, 11, 18, 24, 30, 41, 7 give
                // '3','11','18','24','30','41','7'.
                String sToto_Num = "'" + sNo1 + "'" + "," + "'" + sNo2 + "'" + "," + "'" + sNo3 + "'"
                        + "," + "'" + sNo4 + "'" + "," + "'" + sNo5 + "'"
                        + "," + "'" + sNo6 + "'" + "," + "'" + sNo7 + "'";

                String sMatch = Integer.toString(new _functions().getMatchNum(getActivity()));

                // getting JSON string from URL
                List<NameValuePair> params = new ArrayList<NameValuePair>();

                JSONParser jParser = new JSONParser();

                String sHash = "";
                // The query text, including the current date, goes through AES256Cipher.AES_Encode
                // and is sent as hash; if encoding throws, an empty hash is sent.
                try {
                    sHash = AES256Cipher.AES_Encode("toto_num=" + sToto_Num + "&match=" + sMatch + "&req_date=" + _functions.getDateNow());

                } catch (Exception e) {

                }
                params.add(new BasicNameValuePair("hash", sHash));
                params.add(new BasicNameValuePair("os", "and"));

                json = jParser.makeHttpRequest(sList_Url, "GET", params);

                // A response that is not a JSON object throws here, and the load ends with null.
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject != null) {
                    if (jsonObject.getBoolean("is_success")) {

                        String sResult_Value = jsonObject.getString("result_value");

                        // An empty result_value leaves only the fixed rows and the saved-number
                        // row, and the raw JSON is still returned.
                        if (!sResult_Value.equals("")) {
                            JSONArray oJSONArray = new JSONArray(sResult_Value);

                            for (int k = 0; k < oJSONArray.length(); k++) {
                                JSONObject oResult = oJSONArray.getJSONObject(k);


                                String DrawNo = oResult.getString("DrawNo");
                                String DrawDate = oResult.getString("DrawDate");
                                String No1 = String.format("%02d", oResult.getInt("No1"));
                                String No2 = String.format("%02d", oResult.getInt("No2"));
                                String No3 = String.format("%02d", oResult.getInt("No3"));
                                String No4 = String.format("%02d", oResult.getInt("No4"));
                                String No5 = String.format("%02d", oResult.getInt("No5"));
                                String No6 = String.format("%02d", oResult.getInt("No6"));
                                String No7 = String.format("%02d", oResult.getInt("No7"));

                                // SimpleDateFormat places the two-digit year within 80 years
                                // before and 20 after now. The label is the upper-cased month
                                // abbreviation of the default locale plus the full year, so
                                // "05-03-15" gives "MAR 2015" in English.
                                Date dDrawDate = new SimpleDateFormat("dd-MM-yy").parse(DrawDate);
                                Calendar cDrawDate = new GregorianCalendar();
                                cDrawDate.setTime(dDrawDate);
                                String sNewHeaderGroup = new SimpleDateFormat("MMM").format(dDrawDate).toUpperCase() + " " + Integer.toString(cDrawDate.get(Calendar.YEAR));

                                // Draws keep the server's order and a header is added each time
                                // the month changes: dates 05-03-15, 02-03-15, 26-02-15 add header
                                // MAR 2015, draw, draw, header FEB 2015, draw. The header row
                                // carries the same draw data, with the label as the last argument.
                                if (!sHeaderGroup.equals(sNewHeaderGroup)) {
                                    sHeaderGroup = sNewHeaderGroup;
                                    oCheckedNum.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, sHeaderGroup));
                                    oCheckedNum.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, ""));
                                } else {
                                    oCheckedNum.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, ""));
                                }
                            }
                        }
                    } else {
                        // The server's message is returned so that onPostExecute can test it and
                        // show it.
                        return jsonObject.getString("err_msg");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            if (json.equals("")) {
                return null;
            } else {
                return json;
            }
        }

        /**
         * After completing background task
         * **/
        protected void onPostExecute(final String file_url) {
            // dismiss the dialog once done
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // null covers no network and any exception; whatever rows were added before that point
            // are bound, so the screen matches oCheckedNum.
            if (file_url == null) {
                String sMsg = "Can't load data. Please check your internet connection.";
                Toast.makeText(oCurrentActivity, sMsg, Toast.LENGTH_LONG).show();
                adapter = new Adpater_check(oCurrentActivity, R.layout.frm_check, oCheckedNum);
                setListAdapter(adapter);
            } else if (file_url.contains("No Data Found")) {
                Toast.makeText(oCurrentActivity, file_url, Toast.LENGTH_LONG).show();
                adapter = new Adpater_check(oCurrentActivity, R.layout.frm_check, oCheckedNum);
                setListAdapter(adapter);
            } else {
                if (oCheckedNum.size() > 0) {
                    // The adapter is rebuilt over the list the task filled so its rows are shown.
                    oCurrentActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            adapter = new Adpater_check(oCurrentActivity, R.layout.frm_check, oCheckedNum);
                            setListAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }
}
