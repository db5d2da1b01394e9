/*
 * Pairs a number with its count, both kept as strings; ITEMS is one static list shared by every
 * caller.
 */
package ice.tech.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TotoHotNum implements Serializable {

    public static List<TotoHotNum> ITEMS = new ArrayList<TotoHotNum>();

    public String Num, Num_Count;

    public TotoHotNum(String sNum, String sNum_Count) {

        this.Num = sNum;
        this.Num_Count = sNum_Count;

    }

    public TotoHotNum() {

    }

}
