/*
 * Saves and reads back string values under fixed keys ("Result", "DrawNo", "No1" through "No7" and
 * "MatchNum") in the calling activity's private preferences, and also formats the current time as
 * text. Each store method casts its Context to Activity, writes one key and commits it at once.
 * Each matching get reads that key back from the same Activity's preferences. Because
 * getPreferences is scoped to the activity class, a get only sees what a store wrote through an
 * instance of the same Activity class. The numbered getters and getMatchNum parse the stored text
 * as an int and fall back to a default string when the key is absent.
 */
package ice.tech.totosg;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class _functions {



    /**
     * Builds the current moment as text: year, month and day, then hours on a 24-hour clock,
     * minutes and seconds, each field zero-padded, in the device's default time zone and locale.
     */
    public static String getDateNow()
    {
        Date dateForm = new Date();
        // A new formatter is made on each call, so no SimpleDateFormat is shared across threads;
        // that class keeps mutable state while it formats.
        SimpleDateFormat ddMMMyyFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return ddMMMyyFormat.format(dateForm);
    }

    public void storesResult(Context context,String Results)
    {
        // The cast throws ClassCastException when the Context is not an Activity, such as an
        // application context; every store method below does the same.
        Activity mainActivity = (Activity) context;
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString("Result",Results);
        // commit writes to disk synchronously on the calling thread and returns whether it
        // succeeded; that boolean is dropped here and in every store method.
        editor.commit();

    }

    public String getResult(Activity mainActivity)
    {
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        // An absent key yields the empty string rather than null, and the same holds for
        // getDrawNo.
        String results = sharedPref.getString("Result","");
        return results;
    }

    public void storeDrawNo(Context context,String DrawNo)
    {
        Activity mainActivity = (Activity) context;
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString("DrawNo",DrawNo);
        editor.commit();

    }

    public String getDrawNo(Activity mainActivity)
    {
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        String DrawNo = sharedPref.getString("DrawNo","");
        return DrawNo;
    }

    public void storeNo1(Context context,String No1)
    {
        Activity mainActivity = (Activity) context;
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("No1",No1);
        editor.commit();

    }

    /**
     * Reads back what storeNo1 wrote through the same Activity class; the stored String is parsed
     * on every read, so a stored "12" returns 12.
     */
    public int getNo1(Activity mainActivity)
    {
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        String No1 = sharedPref.getString("No1","1");
        // When nothing has been stored, the default "1" parses to 1; a stored value that is not a
        // decimal integer, including an empty string, makes parseInt throw NumberFormatException,
        // and the same holds for every int getter here.
        return Integer.parseInt(No1);
    }

    public void storeNo2(Context context,String No2)
    {
        Activity mainActivity = (Activity) context;
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("No2",No2);
        editor.commit();

    }

    public int getNo2(Activity mainActivity)
    {
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        String No2 = sharedPref.getString("No2","2");
        return Integer.parseInt(No2);
    }

    public void storeNo3(Context context,String No3)
    {
        Activity mainActivity = (Activity) context;
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("No3",No3);
        editor.commit();

    }

    public int getNo3(Activity mainActivity)
    {
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        String No3 = sharedPref.getString("No3","3");
        return Integer.parseInt(No3);
    }

    public void storeNo4(Context context,String No4)
    {
        Activity mainActivity = (Activity) context;
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("No4",No4);
        editor.commit();

    }

    public int getNo4(Activity mainActivity)
    {
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        String No4 = sharedPref.getString("No4","4");
        return Integer.parseInt(No4);
    }

    public void storeNo5(Context context,String No5)
    {
        Activity mainActivity = (Activity) context;
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("No5",No5);
        editor.commit();

    }

    public int getNo5(Activity mainActivity)
    {
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        String No5 = sharedPref.getString("No5","5");
        return Integer.parseInt(No5);
    }

    public void storeNo6(Context context,String No6)
    {
        Activity mainActivity = (Activity) context;
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("No6",No6);
        editor.commit();

    }

    public int getNo6(Activity mainActivity)
    {
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        // Each numbered default matches its slot, so an unset No6 reads as 6, just as No1 through
        // No7 read as 1 through 7.
        String No6 = sharedPref.getString("No6","6");
        return Integer.parseInt(No6);
    }

    public void storeNo7(Context context,String No7)
    {
        Activity mainActivity = (Activity) context;
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("No7",No7);
        editor.commit();

    }

    public int getNo7(Activity mainActivity)
    {
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        String No7 = sharedPref.getString("No7","7");
        return Integer.parseInt(No7);
    }

    public void storeMatchNum(Context context,String MatchNum)
    {
        Activity mainActivity = (Activity) context;
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("MatchNum",MatchNum);
        editor.commit();

    }

    public int getMatchNum(Activity mainActivity)
    {
        SharedPreferences sharedPref = mainActivity.getPreferences(Context.MODE_PRIVATE);
        // Unlike the numbered slots, this default is 3, so getMatchNum returns 3 until
        // storeMatchNum has run for this Activity class.
        String MatchNum = sharedPref.getString("MatchNum","3");
        return Integer.parseInt(MatchNum);
    }

}
