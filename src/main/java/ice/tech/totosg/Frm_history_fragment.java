/*
 * Shows past draw results page by page under month headers, with pull-to-refresh and a load of the
 * next page when the list is scrolled to its end. onCreate starts the first LoadResult, and the
 * swipe and scroll listeners set in onActivityCreated start the later ones. Each LoadResult
 * requests page iNextPage and builds that page's rows off the UI thread. On success it appends
 * them to oHistory on the UI thread, advances both page counters and clears bLoading. sHeaderGroup
 * carries the last month label across pages.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

public class Frm_history_fragment extends ListFragment {
    private View rootView;
    /**
     * Rows the list shows: rows are added only on the UI thread in onPostExecute, and a refresh
     * clears it.
     */
    private List<TotoResult> oHistory = new ArrayList<TotoResult>();
    private Adpater_history adapter;
    /**
     * Pages are counted from 0 here while requests ask for iNextPage, starting at 1; both advance
     * together only after a load succeeds.
     */
    private int iCurrentPage = 0;
    private int iNextPage = 1;
    /**
     * True while a scroll-started load is in flight; it is set before execute and cleared in
     * onPostExecute on both the failure and success paths.
     */
    private boolean bLoading = false;
    /**
     * Month label of the last header added, kept across pages; it is empty only at start and after
     * a refresh, so the first draw of a fresh list always gets a header.
     */
    private String sHeaderGroup = "";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressDialog pDialog = null;

    public Frm_history_fragment() {
    }

    public static Frm_history_fragment newInstance(int sectionNumber) {
        Frm_history_fragment fragment = new Frm_history_fragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This adapter is a local, so the adapter field stays null and the first successful load
        // binds a new one with the frm_history_template row layout.
        Adpater_history adapter = new Adpater_history(getActivity(),
                R.layout.frm_history, oHistory);

        setListAdapter(adapter);

        // The first page is requested as soon as the fragment is created, without going through
        // the bLoading guard.
        new LoadResult(getActivity()).execute();


    }

    // The loading dialog closes with the screen, not with a load that ends after it.
    @Override
    public void onDestroy() {
        pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frm_history, container, false);

        // Kept in a field because each branch of onPostExecute stops the refresh spinner through
        // it.
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.pull_to_refresh);

        mSwipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over: counters back to page 1, the list and header label
                // emptied, and adapter nulled so the next successful load binds a fresh one; the
                // empty oHistory also makes that load add the leading blank row again.
                iCurrentPage = 0;
                iNextPage = 1;

                adapter = null;
                oHistory.clear();
                sHeaderGroup = "";

                new LoadResult(getActivity()).execute();
            }
        });

        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load the next page once the last row becomes visible
                if (view.getLastVisiblePosition() == view.getAdapter().getCount() - 1 && view.getAdapter().getCount() > 0) {
                    // bLoading stops a second request while one is in flight; it is cleared when
                    // the load ends, so a failed page is asked for again.
                    if (iNextPage != iCurrentPage && !bLoading) {
                        bLoading = true;
                        new LoadResult(getActivity()).execute();
                    }
                }
            }
        });

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions map straight onto oHistory, headers and the leading blank row included.
        Intent myIntent = new Intent(getActivity(), Frm_result_activity.class);
        myIntent.putExtra("ARM_DRAW_NUM", oHistory.get(position).DrawNo);
        startActivity(myIntent);
    }

    /**
     * Loads one page: doInBackground builds the rows into oRows, and onPostExecute either appends
     * them or reports failure. A null return means the server said no, sent an empty result_value,
     * or sent empty text.
     */
    public class LoadResult extends AsyncTask<String, String, String> {

        int iTabNum;
        ViewGroup oContainer;
        LayoutInflater oInflater;

        // url to make request
        private String sList_Url = "https://www.toto-api.example/app/totosg/getsgresult_byfilter_v3.php";

        // This page's rows, added to oHistory on the UI thread, so the list the list view shows is
        // not changed off it.
        private List<TotoResult> oRows = new ArrayList<TotoResult>();

        private String sIsVerValid = "";
        private String sUpdate_Msg = "";
        Activity oCurrentActivity;

        public LoadResult(Activity activity) {
            oCurrentActivity = activity;
        }

        /**
         * True when the system reports an active network.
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
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(String... args) {
            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            JSONParser jParser = new JSONParser();

            String sHash = "";
            try {
                // The page number and current date go through AES256Cipher.AES_Encode and are sent
                // as hash; if encoding throws, the hash is empty.
                sHash = AES256Cipher.AES_Encode("page=" + Integer.toString(iNextPage) + "&req_date=" + _functions.getDateNow());

            } catch (Exception e) {

            }
            params.add(new BasicNameValuePair("hash", sHash));
            params.add(new BasicNameValuePair("os", "and"));

            // getting JSON string from URL
            String json = jParser.makeHttpRequest(sList_Url, "GET", params);

            try {

                // A parse failure is caught below without returning, so rows added before it are
                // kept and the non-empty response text is returned.
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject != null) {
                    if (jsonObject.getBoolean("is_success")) {

                        String sResult_Value = jsonObject.getString("result_value");

                        if (!sResult_Value.equals("")) {
                            JSONArray oJSONArray = new JSONArray(sResult_Value);

                            // A blank leading row goes in front of the first page only, since
                            // later pages find oHistory non-empty.
                            if (oHistory.size() == 0) {
                                oRows.add(new TotoResult());
                            }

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

                                // For "05-03-15" the label is "MAR 2015" in English: the
                                // upper-cased month abbreviation of the default locale and the
                                // full year.
                                Date dDrawDate = new SimpleDateFormat("dd-MM-yy").parse(DrawDate);
                                Calendar cDrawDate = new GregorianCalendar();
                                cDrawDate.setTime(dDrawDate);
                                String sNewHeaderGroup = new SimpleDateFormat("MMM").format(dDrawDate).toUpperCase() + " " + Integer.toString(cDrawDate.get(Calendar.YEAR));

                                // Because sHeaderGroup survives between pages, a page whose first
                                // draw falls in the same month as the previous page's last draw
                                // adds no header. Otherwise the header row, with the draw data and
                                // the label, comes before the plain draw row.
                                if (!sHeaderGroup.equals(sNewHeaderGroup)) {
                                    sHeaderGroup = sNewHeaderGroup;
                                    oRows.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, sHeaderGroup));
                                    oRows.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, ""));
                                } else {
                                    oRows.add(new TotoResult(DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, ""));
                                }
                            }
                        } else {
                            // An empty result_value counts as failure, so the counters do not
                            // advance and the same page is requested again.
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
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

            // An sIsVerValid of "0" shows an update notice instead of the page.
            if (sIsVerValid.equals("0")) {
                final SpannableString s = new SpannableString(sUpdate_Msg);
                // Linkify turns links in the message into spans. Setting LinkMovementMethod on the
                // message view after show(), when that view exists, makes them clickable.
                Linkify.addLinks(s, Linkify.ALL);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(oCurrentActivity);
                // set title
                alertDialogBuilder.setTitle("New Update Available");
                // set dialog message
                alertDialogBuilder
                        .setMessage(s)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                mSwipeRefreshLayout.setRefreshing(false);
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                ((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
            } else if (file_url == null) {
                // Failure leaves iCurrentPage and iNextPage unchanged, so the next scroll to the
                // end requests the same page.
                bLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
                String sMsg = "Can't load data. Please check your internet connection"
                        + " or pull down to reload.";

                Toast.makeText(oCurrentActivity, sMsg, Toast.LENGTH_LONG).show();
            } else {
                oCurrentActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Rows are appended only here, on the UI thread, before the adapter is
                        // told. The first load after start or refresh builds the adapter because
                        // the field is null then.
                        oHistory.addAll(oRows);
                        if (adapter == null) {
                            adapter = new Adpater_history(oCurrentActivity,
                                    R.layout.frm_history_template, oHistory);
                            setListAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Both counters advance only on success; after page 1 loads, iCurrentPage
                        // is 1 and iNextPage is 2.
                        iCurrentPage++;
                        iNextPage++;
                        bLoading = false;

                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        }
    }
}
