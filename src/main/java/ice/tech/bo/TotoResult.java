/*
 * Holds one draw's result as strings: draw number, date, seven numbers and a header group label,
 * plus jackpot fields. It also holds lists of prize shares, winning locations and hottest and
 * coldest numbers. The constructor fills only the draw fields and the header group, so the jackpot
 * fields and lists stay null until set directly. ITEMS is a static list shared by all callers.
 */
package ice.tech.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TotoResult implements Serializable {

    public static List<TotoResult> ITEMS = new ArrayList<TotoResult>();

    public String DrawNo, DrawDate, No1, No2, No3, No4, No5, No6, No7, HeaderGroup, JackpotAmt, JackpotDrawNo, JackpotDrawDate;

    public List<WinShare> oWinShare;
    public List<WinLoc> oWinLoc;
    public List<TotoHotNum> oHottestNum, oColdestNum;

    public TotoResult(String sDrawNo, String sDrawDate, String sNo1, String sNo2, String sNo3, String sNo4, String sNo5, String sNo6, String sNo7, String sHeaderGroup) {

        this.DrawNo = sDrawNo;
        this.DrawDate = sDrawDate;
        this.No1 = sNo1;
        this.No2 = sNo2;
        this.No3 = sNo3;
        this.No4 = sNo4;
        this.No5 = sNo5;
        this.No6 = sNo6;
        this.No7 = sNo7;
        this.HeaderGroup = sHeaderGroup;

    }

    public TotoResult() {

    }

    /**
     * WinShare and WinLoc are non-static inner classes, so each one must be created through an
     * existing TotoResult, as in outer.new WinShare(...).
     */
    public class WinShare {
        public String group_type, win_amt, win_num;

        public WinShare(String sGroup_type, String sWin_amt, String sWin_num) {

            this.group_type = sGroup_type;
            this.win_amt = sWin_amt;
            this.win_num = sWin_num;

        }

        public WinShare() {

        }
    }

    public class WinLoc {
        public String group_no, group_type, location;

        public WinLoc(String sGroup_no, String sGroup_type, String sLocation) {

            this.group_no = sGroup_no;
            this.group_type = sGroup_type;
            this.location = sLocation;

        }
    }
}
